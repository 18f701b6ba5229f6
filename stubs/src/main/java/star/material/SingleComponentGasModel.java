// Stand-in for STAR-CCM+: the model of a continuum made of one gas material.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class SingleComponentGasModel extends Model {

    public SingleComponentGasModel(ClientServerObjectKey key) {
        super(key);
    }

    public Material getMaterial() {
        return get(Gas.class);
    }
}
