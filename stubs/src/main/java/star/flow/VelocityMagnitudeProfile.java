// Stand-in for STAR-CCM+: VelocityMagnitudeProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class VelocityMagnitudeProfile extends ScalarProfile {

    public VelocityMagnitudeProfile(ClientServerObjectKey key) {
        super(key);
    }
}
