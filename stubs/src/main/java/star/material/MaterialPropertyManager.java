// Stand-in for STAR-CCM+: the properties of a material, each created on the first call.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class MaterialPropertyManager extends SimulationObject {

    public MaterialPropertyManager(ClientServerObjectKey key) {
        super(key);
    }

    public <T extends MaterialProperty> T getMaterialProperty(Class<T> type) {
        return get(type);
    }
}
