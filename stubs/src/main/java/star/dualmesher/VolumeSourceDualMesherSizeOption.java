// Stand-in for STAR-CCM+: whether a volume source sets the polyhedral cell size.
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class VolumeSourceDualMesherSizeOption extends Option {

    private static final String _dualMesherSizeOptionTag = "dualMesherSizeOption";

    public VolumeSourceDualMesherSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setVolumeSourceDualMesherSizeOption(boolean enabled) {
        set(_dualMesherSizeOptionTag, enabled);
    }
}
