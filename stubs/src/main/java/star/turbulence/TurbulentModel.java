// Stand-in for STAR-CCM+: TurbulentModel.
package star.turbulence;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class TurbulentModel extends Model {

    public TurbulentModel(ClientServerObjectKey key) {
        super(key);
    }
}
