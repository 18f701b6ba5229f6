// Stand-in for STAR-CCM+: whether a volume control sets the polyhedral cell size.
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class VolumeControlDualMesherSizeOption extends Option {

    private static final String _dualMesherSizeOptionTag = "dualMesherSizeOption";

    public VolumeControlDualMesherSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setVolumeControlDualMesherSizeOption(boolean enabled) {
        set(_dualMesherSizeOptionTag, enabled);
    }
}
