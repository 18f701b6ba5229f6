// Stand-in for STAR-CCM+: a sphere given by its origin and radius.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class SphereVolumeShape extends VolumeShape {

    private static final String _originTag = "origin";
    private static final String _radiusTag = "radius";

    public SphereVolumeShape(ClientServerObjectKey key) {
        super(key);
    }

    public Coordinate getOrigin() {
        return getOrCreate(_originTag, Coordinate.class);
    }

    public ScalarPhysicalQuantity getRadius() {
        return getOrCreate(_radiusTag, ScalarPhysicalQuantity.class);
    }
}
