// Stand-in for STAR-CCM+: the base size that relative sizes refer to.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Units;

public class BaseSize extends ClientServerObject {

    private static final String _valueTag = "value";
    private static final String _unitsTag = "units";

    public BaseSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setValue(double value) {
        set(_valueTag, value);
    }

    public void setUnits(Units units) {
        set(_unitsTag, units);
    }
}
