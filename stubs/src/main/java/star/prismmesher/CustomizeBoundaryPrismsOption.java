// Stand-in for STAR-CCM+: CustomizeBoundaryPrismsOption.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class CustomizeBoundaryPrismsOption extends Option {

    public CustomizeBoundaryPrismsOption(ClientServerObjectKey key) {
        super(key);
    }
}
