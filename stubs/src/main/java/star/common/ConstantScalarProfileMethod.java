// Stand-in for STAR-CCM+: a constant scalar value.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ConstantScalarProfileMethod extends ProfileMethod {

    public ConstantScalarProfileMethod(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getQuantity() {
        return get(ScalarPhysicalQuantity.class);
    }
}
