// Stand-in for STAR-CCM+: a block part between two corners.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Coordinate;

public class SimpleBlockPart extends MeshPart {

    private static final String _corner1Tag = "corner1";
    private static final String _corner2Tag = "corner2";

    public SimpleBlockPart(ClientServerObjectKey key) {
        super(key);
    }

    public Coordinate getCorner1() {
        return getOrCreate(_corner1Tag, Coordinate.class);
    }

    public Coordinate getCorner2() {
        return getOrCreate(_corner2Tag, Coordinate.class);
    }
}
