// Stand-in for STAR-CCM+: the model of passive scalars transported by the flow.
package star.passivescalar;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class PassiveScalarModel extends Model {

    public PassiveScalarModel(ClientServerObjectKey key) {
        super(key);
    }

    public PassiveScalarManager getPassiveScalarManager() {
        return get(PassiveScalarManager.class);
    }
}
