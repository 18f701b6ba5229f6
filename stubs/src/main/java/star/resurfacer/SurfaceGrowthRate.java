// Stand-in for STAR-CCM+: the surface growth rate.
package star.resurfacer;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class SurfaceGrowthRate extends ClientServerObject {

    private static final String _growthRateTag = "growthRate";

    public SurfaceGrowthRate(ClientServerObjectKey key) {
        super(key);
    }

    public void setGrowthRate(double growthRate) {
        set(_growthRateTag, growthRate);
    }
}
