// Stand-in for STAR-CCM+: the mesh size of a volume source, relative (option 0) or absolute
// (option 1).
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class VolumeSourceSize extends ClientServerObject {

    private static final String _relativeOrAbsoluteOptionTag = "relativeOrAbsoluteOption";

    public VolumeSourceSize(ClientServerObjectKey key) {
        super(key);
    }

    public Option getRelativeOrAbsoluteOption() {
        return getOrCreate(_relativeOrAbsoluteOptionTag, Option.class);
    }

    public GenericAbsoluteSize getAbsoluteSize() {
        return get(GenericAbsoluteSize.class);
    }

    public GenericRelativeSize getRelativeSize() {
        return get(GenericRelativeSize.class);
    }
}
