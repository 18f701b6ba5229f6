// Stand-in for STAR-CCM+: the input form of a quantity, as the property editor gives it.
package star.common;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class ScalarPhysicalQuantityInput extends ClientServerObject {

    public ScalarPhysicalQuantityInput(ClientServerObjectKey key) {
        super(key);
    }
}
