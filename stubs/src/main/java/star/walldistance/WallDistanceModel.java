// Stand-in for STAR-CCM+: WallDistanceModel.
package star.walldistance;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class WallDistanceModel extends Model {

    public WallDistanceModel(ClientServerObjectKey key) {
        super(key);
    }
}
