// Stand-in for STAR-CCM+: the minimum surface size of a mesh operation, relative or absolute.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Units;

public class PartsMinimumSurfaceSize extends RelativeOrAbsoluteSize {

    public PartsMinimumSurfaceSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setAbsoluteSize(double size, Units units) {
        setAbsoluteSizeValue(size, units);
    }

    public void setRelativeSize(double percentage) {
        setRelativeSizeValue(percentage);
    }
}
