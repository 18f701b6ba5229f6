// Stand-in for STAR-CCM+: whether a boundary has its own surface size.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class SurfaceSizeOption extends Option {

    private static final String _surfaceSizeOptionTag = "surfaceSizeOption";

    public SurfaceSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setSurfaceSizeOption(boolean enabled) {
        set(_surfaceSizeOptionTag, enabled);
    }
}
