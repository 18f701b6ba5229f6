// Stand-in for STAR-CCM+: whether a volume control sets the trimmer cell size.
package star.trimmer;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class VolumeControlTrimmerSizeOption extends Option {

    private static final String _trimmerSizeOptionTag = "trimmerSizeOption";

    public VolumeControlTrimmerSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setVolumeSourceTrimmerSizeOption(boolean enabled) {
        set(_trimmerSizeOptionTag, enabled);
    }
}
