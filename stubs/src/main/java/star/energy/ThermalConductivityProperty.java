// Stand-in for STAR-CCM+: ThermalConductivityProperty.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.material.MaterialProperty;

public class ThermalConductivityProperty extends MaterialProperty {

    public ThermalConductivityProperty(ClientServerObjectKey key) {
        super(key);
    }
}
