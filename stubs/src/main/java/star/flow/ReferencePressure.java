// Stand-in for STAR-CCM+: the reference pressure of a continuum, a value with units.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class ReferencePressure extends ScalarPhysicalQuantity {

    public ReferencePressure(ClientServerObjectKey key) {
        super(key);
    }
}
