// Stand-in for STAR-CCM+: the target surface size of a mesh operation, relative or absolute.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Units;

public class PartsTargetSurfaceSize extends RelativeOrAbsoluteSize {

    public PartsTargetSurfaceSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setAbsoluteSize(double size, Units units) {
        setAbsoluteSizeValue(size, units);
    }

    public void setRelativeSize(double percentage) {
        setRelativeSizeValue(percentage);
    }
}
