// Stand-in for STAR-CCM+: whether a custom mesh control sets its own minimum surface size.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PartsMinimumSurfaceSizeOption extends Option {

    public enum Type { CUSTOM }

    public PartsMinimumSurfaceSizeOption(ClientServerObjectKey key) {
        super(key);
    }
}
