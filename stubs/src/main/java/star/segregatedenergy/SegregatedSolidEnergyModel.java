// Stand-in for STAR-CCM+: SegregatedSolidEnergyModel.
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class SegregatedSolidEnergyModel extends Model {

    public SegregatedSolidEnergyModel(ClientServerObjectKey key) {
        super(key);
    }
}
