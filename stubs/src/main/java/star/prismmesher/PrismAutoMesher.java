// Stand-in for STAR-CCM+: the prism layer mesher of a mesh operation.
package star.prismmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PrismAutoMesher extends ClientServerObject {

    public PrismAutoMesher(ClientServerObjectKey key) {
        super(key);
    }

    public PrismStretchingOption getPrismStretchingOption() {
        return get(PrismStretchingOption.class);
    }
}
