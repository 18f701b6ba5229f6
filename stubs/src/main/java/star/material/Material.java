// Stand-in for STAR-CCM+: the material of a continuum.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class Material extends SimulationObject {

    public Material(ClientServerObjectKey key) {
        super(key);
    }

    public MaterialPropertyManager getMaterialProperties() {
        return get(MaterialPropertyManager.class);
    }
}
