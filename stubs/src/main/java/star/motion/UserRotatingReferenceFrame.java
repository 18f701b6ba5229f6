// Stand-in for STAR-CCM+: a reference frame rotating about an axis, at a rate.
package star.motion;

import star.base.neo.ClientServerObjectKey;
import star.common.CoordinateSystem;
import star.common.ScalarPhysicalQuantity;
import star.common.VectorPhysicalQuantity;

public class UserRotatingReferenceFrame extends ReferenceFrameBase {

    public UserRotatingReferenceFrame(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getRotationRate() {
        return getOrCreate("rotationRate", ScalarPhysicalQuantity.class);
    }

    public VectorPhysicalQuantity getAxisVector() {
        return getOrCreate("axisVector", VectorPhysicalQuantity.class);
    }

    public VectorPhysicalQuantity getOriginVector() {
        return getOrCreate("originVector", VectorPhysicalQuantity.class);
    }

    public void setCoordinateSystem(CoordinateSystem coordinateSystem) {
        set("coordinateSystem", coordinateSystem);
    }
}
