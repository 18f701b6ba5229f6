// Stand-in for STAR-CCM+: FlowDirectionProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.VectorProfile;

public class FlowDirectionProfile extends VectorProfile {

    public FlowDirectionProfile(ClientServerObjectKey key) {
        super(key);
    }
}
