// Stand-in for STAR-CCM+: WallSlidingOption.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class WallSlidingOption extends Option {

    public WallSlidingOption(ClientServerObjectKey key) {
        super(key);
    }
}
