// Stand-in for STAR-CCM+: VelocityProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.VectorProfile;

public class VelocityProfile extends VectorProfile {

    public VelocityProfile(ClientServerObjectKey key) {
        super(key);
    }
}
