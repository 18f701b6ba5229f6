// Stand-in for STAR-CCM+: InletVelocityOption.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class InletVelocityOption extends Option {

    public InletVelocityOption(ClientServerObjectKey key) {
        super(key);
    }
}
