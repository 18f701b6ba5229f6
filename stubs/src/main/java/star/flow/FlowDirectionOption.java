// Stand-in for STAR-CCM+: FlowDirectionOption.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class FlowDirectionOption extends Option {

    public FlowDirectionOption(ClientServerObjectKey key) {
        super(key);
    }
}
