// Stand-in for STAR-CCM+: an absolute target surface size, a quantity with units.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class AbsoluteTargetSize extends ClientServerObject {

    public AbsoluteTargetSize(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getValue() {
        return get(ScalarPhysicalQuantity.class);
    }
}
