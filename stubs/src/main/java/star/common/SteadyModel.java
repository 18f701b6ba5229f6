// Stand-in for STAR-CCM+: SteadyModel.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class SteadyModel extends Model {

    public SteadyModel(ClientServerObjectKey key) {
        super(key);
    }
}
