// Stand-in for STAR-CCM+: an automated mesh operation with its meshers, default values and
// custom mesh controls.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

public class AutoMeshOperation extends MeshOperation {

    private static final String _meshPartByPartTag = "meshPartByPart";

    public AutoMeshOperation(ClientServerObjectKey key) {
        super(key);
    }

    public AutoMesherManager getMeshers() {
        return get(AutoMesherManager.class);
    }

    public MeshValueManager getDefaultValues() {
        return get(MeshValueManager.class);
    }

    public CustomMeshControlManager getCustomMeshControls() {
        return get(CustomMeshControlManager.class);
    }

    public void setMeshPartByPart(boolean meshPartByPart) {
        set(_meshPartByPartTag, meshPartByPart);
    }
}
