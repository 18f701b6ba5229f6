// Stand-in for STAR-CCM+: KeTwoLayerAllYplusWallTreatment.
package star.keturb;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class KeTwoLayerAllYplusWallTreatment extends Model {

    public KeTwoLayerAllYplusWallTreatment(ClientServerObjectKey key) {
        super(key);
    }
}
