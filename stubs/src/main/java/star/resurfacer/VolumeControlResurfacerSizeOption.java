// Stand-in for STAR-CCM+: whether a volume control sets the surface remesher size.
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class VolumeControlResurfacerSizeOption extends Option {

    private static final String _resurfacerSizeOptionTag = "resurfacerSizeOption";

    public VolumeControlResurfacerSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setVolumeControlResurfacerSizeOption(boolean enabled) {
        set(_resurfacerSizeOptionTag, enabled);
    }
}
