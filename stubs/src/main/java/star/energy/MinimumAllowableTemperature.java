// Stand-in for STAR-CCM+: the lowest temperature the solver allows (a reference value).
package star.energy;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class MinimumAllowableTemperature extends ClientServerObject {

    public MinimumAllowableTemperature(ClientServerObjectKey key) {
        super(key);
    }

    public void setValue(double value) {
        set("value", value);
    }
}
