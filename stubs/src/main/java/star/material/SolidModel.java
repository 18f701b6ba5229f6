// Stand-in for STAR-CCM+: the model of a continuum made of one solid material.
package star.material;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class SolidModel extends Model {

    public SolidModel(ClientServerObjectKey key) {
        super(key);
    }

    public Material getMaterial() {
        return get(Solid.class);
    }
}
