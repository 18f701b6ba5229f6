// Stand-in for STAR-CCM+: whether a custom mesh control sets its own target surface size.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PartsTargetSurfaceSizeOption extends Option {

    public enum Type { CUSTOM }

    public PartsTargetSurfaceSizeOption(ClientServerObjectKey key) {
        super(key);
    }
}
