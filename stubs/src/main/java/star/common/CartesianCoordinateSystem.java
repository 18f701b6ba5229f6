// Stand-in for STAR-CCM+: a Cartesian coordinate system: origin and basis vectors, stored as given.
package star.common;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;

public class CartesianCoordinateSystem extends CoordinateSystem {

    private static final String _basis0Tag = "basis0";
    private static final String _basis1Tag = "basis1";

    public CartesianCoordinateSystem(ClientServerObjectKey key) {
        super(key);
    }

    public Coordinate getOrigin() {
        return getOrCreate("origin", Coordinate.class);
    }

    public void setBasis0(DoubleVector basis) {
        set(_basis0Tag, basis);
    }

    public void setBasis1(DoubleVector basis) {
        set(_basis1Tag, basis);
    }

    private DoubleVector getBasis(String tag, double[] unset) {
        return getStoredValues().containsKey(tag) ? getDoubleVector(tag) : new DoubleVector(unset);
    }

    public Vector<Double> getBasis1() {
        return getBasis(_basis1Tag, new double[] {0, 1, 0});
    }

    /** The third basis vector: basis0 x basis1. */
    public Vector<Double> getBasis2() {
        DoubleVector a = getBasis(_basis0Tag, new double[] {1, 0, 0});
        Vector<Double> b = getBasis1();
        return new DoubleVector(new double[] {a.get(1) * b.get(2) - a.get(2) * b.get(1),
            a.get(2) * b.get(0) - a.get(0) * b.get(2), a.get(0) * b.get(1) - a.get(1) * b.get(0)});
    }
}
