// Stand-in for STAR-CCM+: an absolute minimum surface size, a quantity with units.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class AbsoluteMinimumSize extends ClientServerObject {

    public AbsoluteMinimumSize(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getValue() {
        return get(ScalarPhysicalQuantity.class);
    }
}
