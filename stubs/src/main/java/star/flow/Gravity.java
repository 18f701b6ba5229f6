// Stand-in for STAR-CCM+: the gravity vector of a continuum (a reference value).
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.common.Units;

public class Gravity extends ClientServerObject {

    public Gravity(ClientServerObjectKey key) {
        super(key);
    }

    public void setUnits(Units units) {
        set("units", units);
    }

    public void setComponents(double x, double y, double z) {
        set("value", new DoubleVector(new double[] {x, y, z}));
    }
}
