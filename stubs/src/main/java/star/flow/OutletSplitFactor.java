// Stand-in for STAR-CCM+: the share of the flow that leaves through an outlet.
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ScalarPhysicalQuantity;

public class OutletSplitFactor extends ClientServerObject {

    public OutletSplitFactor(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getSplitFactor() {
        return get(ScalarPhysicalQuantity.class);
    }
}
