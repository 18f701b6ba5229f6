// Stand-in for STAR-CCM+: the target surface size of a mesh operation or control, relative (percentage of the base size) or absolute.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Units;

public class PartsTargetSurfaceSize extends ClientServerObject {

    private static final String _absoluteTag = "absolute";
    private static final String _relativeSizeTag = "relativeSize";
    private static final String _absoluteSizeTag = "absoluteSize";
    private static final String _unitsTag = "units";

    public PartsTargetSurfaceSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setAbsoluteSize(double size, Units units) {
        set(_absoluteTag, true);
        set(_absoluteSizeTag, size);
        set(_unitsTag, units);
    }

    public void setRelativeSize(double percentage) {
        set(_absoluteTag, false);
        set(_relativeSizeTag, percentage);
    }
}
