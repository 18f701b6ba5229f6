// Stand-in for STAR-CCM+: SegregatedFluidTemperatureModel.
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class SegregatedFluidTemperatureModel extends Model {

    public SegregatedFluidTemperatureModel(ClientServerObjectKey key) {
        super(key);
    }
}
