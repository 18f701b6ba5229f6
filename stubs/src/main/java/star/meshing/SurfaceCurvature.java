// Stand-in for STAR-CCM+: the surface curvature refinement.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class SurfaceCurvature extends ClientServerObject {

    private static final String _numPointsAroundCircleTag = "numPointsAroundCircle";

    public SurfaceCurvature(ClientServerObjectKey key) {
        super(key);
    }

    public void setNumPointsAroundCircle(int numPoints) {
        set(_numPointsAroundCircleTag, numPoints);
    }
}
