// Stand-in for STAR-CCM+: an integer setting kept as a quantity.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class IntegerValue extends ClientServerObject {

    public IntegerValue(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getQuantity() {
        return get(ScalarPhysicalQuantity.class);
    }
}
