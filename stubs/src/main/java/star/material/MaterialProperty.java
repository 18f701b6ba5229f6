// Stand-in for STAR-CCM+: a property of a material, given by a method.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class MaterialProperty extends SimulationObject {

    public MaterialProperty(ClientServerObjectKey key) {
        super(key);
    }

    /** The method a new property has. */
    protected Class<? extends MaterialPropertyMethod> getDefaultMethodClass() {
        return ConstantMaterialPropertyMethod.class;
    }

    public MaterialPropertyMethod getMethod() {
        MaterialPropertyMethod method = (MaterialPropertyMethod) getClientServerObject("method");
        return method != null ? method : getOrCreate("method", getDefaultMethodClass());
    }
}
