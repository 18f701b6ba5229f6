// Stand-in for STAR-CCM+: whether a custom mesh control sets its own trimmer surface growth rate;
// choosing CUSTOM gives the control's custom values that growth rate.
package star.trimmer;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;
import star.meshing.MeshValueManager;

public class PartsCustomSurfaceGrowthRateOption extends Option {

    public enum Type { CUSTOM }

    public PartsCustomSurfaceGrowthRateOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setSelected(Type type) {
        super.setSelected(type);
        if (type == Type.CUSTOM) {
            getParent().getParent().get(MeshValueManager.class).get(PartsCustomSimpleSurfaceGrowthRate.class);
        }
    }
}
