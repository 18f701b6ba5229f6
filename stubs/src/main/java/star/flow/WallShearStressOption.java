// Stand-in for STAR-CCM+: WallShearStressOption.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class WallShearStressOption extends Option {

    public WallShearStressOption(ClientServerObjectKey key) {
        super(key);
    }
}
