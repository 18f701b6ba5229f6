// Stand-in for STAR-CCM+: DualMesherModel.
package star.dualmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class DualMesherModel extends Model {

    public DualMesherModel(ClientServerObjectKey key) {
        super(key);
    }
}
