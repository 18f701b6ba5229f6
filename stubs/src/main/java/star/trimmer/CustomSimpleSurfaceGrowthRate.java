// Stand-in for STAR-CCM+: the trimmer surface growth rate of a boundary.
package star.trimmer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class CustomSimpleSurfaceGrowthRate extends ClientServerObject {

    private static final String _surfaceGrowthRateOptionTag = "surfaceGrowthRateOption";

    public CustomSimpleSurfaceGrowthRate(ClientServerObjectKey key) {
        super(key);
    }

    public Option getSurfaceGrowthRateOption() {
        return getOrCreate(_surfaceGrowthRateOptionTag, Option.class);
    }
}
