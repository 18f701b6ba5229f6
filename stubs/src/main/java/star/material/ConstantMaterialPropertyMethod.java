// Stand-in for STAR-CCM+: a constant material property value.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class ConstantMaterialPropertyMethod extends MaterialPropertyMethod {

    public ConstantMaterialPropertyMethod(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getQuantity() {
        return get(ScalarPhysicalQuantity.class);
    }
}
