// Stand-in for STAR-CCM+: SegregatedFlowModel.
package star.segregatedflow;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class SegregatedFlowModel extends Model {

    public SegregatedFlowModel(ClientServerObjectKey key) {
        super(key);
    }
}
