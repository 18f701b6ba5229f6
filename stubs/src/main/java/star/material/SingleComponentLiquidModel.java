// Stand-in for STAR-CCM+: the model of a continuum made of one liquid material.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class SingleComponentLiquidModel extends Model {

    public SingleComponentLiquidModel(ClientServerObjectKey key) {
        super(key);
    }

    public Material getMaterial() {
        return get(Liquid.class);
    }
}
