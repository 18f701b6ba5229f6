// Stand-in for STAR-CCM+: AxisymmetricTensorProfileMethod.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class AxisymmetricTensorProfileMethod extends ProfileMethod {

    public AxisymmetricTensorProfileMethod(ClientServerObjectKey key) {
        super(key);
    }
}
