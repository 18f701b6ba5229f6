// Stand-in for STAR-CCM+: how a custom mesh control treats prisms.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PartsCustomPrismsOption extends Option {

    public enum Type { DISABLE, CUSTOMIZE }

    public PartsCustomPrismsOption(ClientServerObjectKey key) {
        super(key);
    }
}
