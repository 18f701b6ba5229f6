// Stand-in for STAR-CCM+: the prism condition of a custom mesh control.
package star.prismmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PartsCustomizePrismMesh extends ClientServerObject {

    public PartsCustomizePrismMesh(ClientServerObjectKey key) {
        super(key);
    }

    public PartsCustomPrismsOption getCustomPrismOptions() {
        return get(PartsCustomPrismsOption.class);
    }

    public PartsCustomizePrismMeshControls getCustomPrismControls() {
        return get(PartsCustomizePrismMeshControls.class);
    }
}
