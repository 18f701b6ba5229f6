// Stand-in for STAR-CCM+: ConstantSpecificHeat.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.material.ConstantMaterialPropertyMethod;

public class ConstantSpecificHeat extends ConstantMaterialPropertyMethod {

    public ConstantSpecificHeat(ClientServerObjectKey key) {
        super(key);
    }
}
