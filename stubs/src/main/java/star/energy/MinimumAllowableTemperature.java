// Stand-in for STAR-CCM+: the lowest temperature the solver allows (a reference value).
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class MinimumAllowableTemperature extends ScalarPhysicalQuantity {

    public MinimumAllowableTemperature(ClientServerObjectKey key) {
        super(key);
    }
}
