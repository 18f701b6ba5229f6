// Stand-in for STAR-CCM+: MassFlowRateProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class MassFlowRateProfile extends ScalarProfile {

    public MassFlowRateProfile(ClientServerObjectKey key) {
        super(key);
    }
}
