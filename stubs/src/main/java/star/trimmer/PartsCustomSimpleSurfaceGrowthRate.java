// Stand-in for STAR-CCM+: the trimmer surface growth rate of a custom mesh control.
package star.trimmer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PartsCustomSimpleSurfaceGrowthRate extends ClientServerObject {

    private static final String _surfaceGrowthRateOptionTag = "surfaceGrowthRateOption";

    public PartsCustomSimpleSurfaceGrowthRate(ClientServerObjectKey key) {
        super(key);
    }

    public Option getSurfaceGrowthRateOption() {
        return getOrCreate(_surfaceGrowthRateOptionTag, Option.class);
    }
}
