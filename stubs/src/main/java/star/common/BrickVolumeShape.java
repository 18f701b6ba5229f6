// Stand-in for STAR-CCM+: a box between two corners.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class BrickVolumeShape extends VolumeShape {

    private static final String _corner1Tag = "corner1";
    private static final String _corner2Tag = "corner2";

    public BrickVolumeShape(ClientServerObjectKey key) {
        super(key);
    }

    public Coordinate getCorner1() {
        return getOrCreate(_corner1Tag, Coordinate.class);
    }

    public Coordinate getCorner2() {
        return getOrCreate(_corner2Tag, Coordinate.class);
    }
}
