// Stand-in for STAR-CCM+: the prism layer meshing model of a mesh continuum.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class PrismMesherModel extends Model {

    public PrismMesherModel(ClientServerObjectKey key) {
        super(key);
    }

    public PrismStretchingOption getPrismStretchingOption() {
        return get(PrismStretchingOption.class);
    }
}
