// Stand-in for STAR-CCM+: an absolute size, a quantity with units.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class GenericAbsoluteSize extends ClientServerObject {

    public GenericAbsoluteSize(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getValue() {
        return get(ScalarPhysicalQuantity.class);
    }
}
