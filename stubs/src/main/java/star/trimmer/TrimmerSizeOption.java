// Stand-in for STAR-CCM+: whether a volume source sets the trimmer cell size.
package star.trimmer;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class TrimmerSizeOption extends Option {

    private static final String _trimmerSizeOptionTag = "trimmerSizeOption";

    public TrimmerSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setTrimmerSizeOption(boolean enabled) {
        set(_trimmerSizeOptionTag, enabled);
    }
}
