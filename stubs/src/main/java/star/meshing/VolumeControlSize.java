// Stand-in for STAR-CCM+: the mesh size of a volume control, relative (percentage of the base size) or absolute.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Units;

public class VolumeControlSize extends ClientServerObject {

    private static final String _absoluteTag = "absolute";
    private static final String _relativeSizeTag = "relativeSize";
    private static final String _absoluteSizeTag = "absoluteSize";
    private static final String _unitsTag = "units";

    public VolumeControlSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setAbsoluteSizeValue(double size, Units units) {
        set(_absoluteTag, true);
        set(_absoluteSizeTag, size);
        set(_unitsTag, units);
    }

    public void setRelativeSize(double percentage) {
        set(_absoluteTag, false);
        set(_relativeSizeTag, percentage);
    }
}
