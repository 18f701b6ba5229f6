// Stand-in for STAR-CCM+: whether a volume source sets the surface remesher size.
package star.resurfacer;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class VolumeSourceResurfacerSizeOption extends Option {

    private static final String _resurfacerSizeOptionTag = "resurfacerSizeOption";

    public VolumeSourceResurfacerSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setVolumeSourceResurfacerSizeOption(boolean enabled) {
        set(_resurfacerSizeOptionTag, enabled);
    }
}
