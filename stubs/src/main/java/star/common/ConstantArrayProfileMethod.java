// Stand-in for STAR-CCM+: a constant array of values (one per passive scalar, ...).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ConstantArrayProfileMethod extends ProfileMethod {

    public ConstantArrayProfileMethod(ClientServerObjectKey key) {
        super(key);
    }

    public ArrayPhysicalQuantity getQuantity() {
        return get(ArrayPhysicalQuantity.class);
    }
}
