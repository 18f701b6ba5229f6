// Stand-in for STAR-CCM+: the rotation axis of a wall that rotates (a boundary value).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ReferenceFrame extends SimulationObject {

    public ReferenceFrame(ClientServerObjectKey key) {
        super(key);
    }

    public VectorPhysicalQuantity getAxisVector() {
        return getOrCreate("axisVector", VectorPhysicalQuantity.class);
    }

    public VectorPhysicalQuantity getOriginVector() {
        return getOrCreate("originVector", VectorPhysicalQuantity.class);
    }
}
