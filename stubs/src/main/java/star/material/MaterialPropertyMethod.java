// Stand-in for STAR-CCM+: the method of a material property.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class MaterialPropertyMethod extends SimulationObject {

    public MaterialPropertyMethod(ClientServerObjectKey key) {
        super(key);
    }
}
