// Stand-in for STAR-CCM+: the total prism layer thickness, relative or absolute.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.meshing.RelativeOrAbsoluteSize;

public class PrismThickness extends RelativeOrAbsoluteSize {

    public PrismThickness(ClientServerObjectKey key) {
        super(key);
    }
}
