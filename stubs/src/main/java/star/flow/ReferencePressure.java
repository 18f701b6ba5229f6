// Stand-in for STAR-CCM+: the reference pressure of a continuum.
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Units;

public class ReferencePressure extends ClientServerObject {

    public ReferencePressure(ClientServerObjectKey key) {
        super(key);
    }

    public void setUnits(Units units) {
        set("units", units);
    }

    public void setValue(double value) {
        set("value", value);
    }
}
