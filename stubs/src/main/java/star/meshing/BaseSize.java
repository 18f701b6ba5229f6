// Stand-in for STAR-CCM+: the base size that relative sizes refer to, a value with units.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class BaseSize extends ScalarPhysicalQuantity {

    public BaseSize(ClientServerObjectKey key) {
        super(key);
    }
}
