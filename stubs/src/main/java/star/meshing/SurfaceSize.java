// Stand-in for STAR-CCM+: the surface size of a continuum or boundary, relative (option 0) or
// absolute (option 1).
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class SurfaceSize extends ClientServerObject {

    private static final String _relativeOrAbsoluteOptionTag = "relativeOrAbsoluteOption";

    public SurfaceSize(ClientServerObjectKey key) {
        super(key);
    }

    public Option getRelativeOrAbsoluteOption() {
        return getOrCreate(_relativeOrAbsoluteOptionTag, Option.class);
    }

    public AbsoluteMinimumSize getAbsoluteMinimumSize() {
        return get(AbsoluteMinimumSize.class);
    }

    public AbsoluteTargetSize getAbsoluteTargetSize() {
        return get(AbsoluteTargetSize.class);
    }

    public RelativeMinimumSize getRelativeMinimumSize() {
        return get(RelativeMinimumSize.class);
    }

    public RelativeTargetSize getRelativeTargetSize() {
        return get(RelativeTargetSize.class);
    }
}
