// Stand-in for STAR-CCM+: IdealGasModel.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class IdealGasModel extends Model {

    public IdealGasModel(ClientServerObjectKey key) {
        super(key);
    }
}
