// Stand-in for STAR-CCM+: the specific heat of a material (a constant specific heat by default).
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.material.MaterialProperty;
import star.material.MaterialPropertyMethod;

public class SpecificHeatProperty extends MaterialProperty {

    public SpecificHeatProperty(ClientServerObjectKey key) {
        super(key);
    }

    protected Class<? extends MaterialPropertyMethod> getDefaultMethodClass() {
        return ConstantSpecificHeat.class;
    }
}
