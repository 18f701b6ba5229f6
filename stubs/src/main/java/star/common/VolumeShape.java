// Stand-in for STAR-CCM+: a shape that marks a volume, e.g. for a volume source.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class VolumeShape extends SimulationObject {

    private static final String _coordinateSystemTag = "coordinateSystem";

    public VolumeShape(ClientServerObjectKey key) {
        super(key);
    }

    public void setCoordinateSystem(CoordinateSystem coordinateSystem) {
        set(_coordinateSystemTag, coordinateSystem);
    }
}
