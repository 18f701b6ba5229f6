// Stand-in for STAR-CCM+: a constant vector value.
package star.common;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class ConstantVectorProfileMethod extends ProfileMethod {

    public ConstantVectorProfileMethod(ClientServerObjectKey key) {
        super(key);
    }

    public VectorPhysicalQuantity getQuantity() {
        return get(VectorPhysicalQuantity.class);
    }

    public void setConstant(Vector<Double> value) {
        getQuantity().setConstant(value);
    }
}
