// Stand-in for STAR-CCM+: RkeTwoLayerTurbModel.
package star.keturb;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class RkeTwoLayerTurbModel extends Model {

    public RkeTwoLayerTurbModel(ClientServerObjectKey key) {
        super(key);
    }
}
