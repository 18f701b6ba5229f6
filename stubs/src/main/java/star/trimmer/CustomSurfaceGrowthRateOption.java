// Stand-in for STAR-CCM+: whether a boundary has its own trimmer surface growth rate; enabling it
// gives the boundary's mesh values that growth rate.
package star.trimmer;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;
import star.meshing.MeshValueManager;

public class CustomSurfaceGrowthRateOption extends Option {

    private static final String _enabledTag = "enabled";

    public CustomSurfaceGrowthRateOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setEnabled(boolean enabled) {
        set(_enabledTag, enabled);
        if (enabled) {
            getParent().getParent().get(MeshValueManager.class).get(CustomSimpleSurfaceGrowthRate.class);
        }
    }
}
