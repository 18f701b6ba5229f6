// Stand-in for STAR-CCM+: how a pressure boundary treats flow coming back in.
package star.flow;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class BackflowSpecification extends ClientServerObject {

    public BackflowSpecification(ClientServerObjectKey key) {
        super(key);
    }

    public Option getBackflowVelocityDirectionOption() {
        return getOrCreate("backflowVelocityDirectionOption", Option.class);
    }
}
