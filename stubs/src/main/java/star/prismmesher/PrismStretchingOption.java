// Stand-in for STAR-CCM+: how the prism layer stretching is given.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PrismStretchingOption extends Option {

    public enum Type { THICKNESS_RATIO }

    public PrismStretchingOption(ClientServerObjectKey key) {
        super(key);
    }
}
