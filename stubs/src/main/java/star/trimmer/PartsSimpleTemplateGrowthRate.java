// Stand-in for STAR-CCM+: the trimmer growth rates of a mesh operation (volume and surface).
package star.trimmer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PartsSimpleTemplateGrowthRate extends ClientServerObject {

    private static final String _growthRateOptionTag = "growthRateOption";
    private static final String _surfaceGrowthRateOptionTag = "surfaceGrowthRateOption";

    public PartsSimpleTemplateGrowthRate(ClientServerObjectKey key) {
        super(key);
    }

    public Option getGrowthRateOption() {
        return getOrCreate(_growthRateOptionTag, Option.class);
    }

    public Option getSurfaceGrowthRateOption() {
        return getOrCreate(_surfaceGrowthRateOptionTag, Option.class);
    }
}
