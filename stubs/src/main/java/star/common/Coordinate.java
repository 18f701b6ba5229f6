// Stand-in for STAR-CCM+: a point, with the units of its components.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;

public class Coordinate extends SimulationObject {

    private static final String _valueTag = "value";

    public Coordinate(ClientServerObjectKey key) {
        super(key);
    }

    public void setCoordinate(Units units0, Units units1, Units units2, DoubleVector value) {
        set("units0", units0);
        set("units1", units1);
        set("units2", units2);
        set(_valueTag, value);
    }

    public void setValue(DoubleVector value) {
        set(_valueTag, value);
    }
}
