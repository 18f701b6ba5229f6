// Stand-in for STAR-CCM+: a sphere part given by its origin and radius.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Coordinate;
import star.common.ScalarPhysicalQuantity;

public class SimpleSpherePart extends MeshPart {

    private static final String _originTag = "origin";
    private static final String _radiusTag = "radius";

    public SimpleSpherePart(ClientServerObjectKey key) {
        super(key);
    }

    public Coordinate getOrigin() {
        return getOrCreate(_originTag, Coordinate.class);
    }

    public ScalarPhysicalQuantity getRadius() {
        return getOrCreate(_radiusTag, ScalarPhysicalQuantity.class);
    }
}
