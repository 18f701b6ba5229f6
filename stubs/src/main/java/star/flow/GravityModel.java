// Stand-in for STAR-CCM+: GravityModel.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class GravityModel extends Model {

    public GravityModel(ClientServerObjectKey key) {
        super(key);
    }
}
