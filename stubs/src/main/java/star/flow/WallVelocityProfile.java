// Stand-in for STAR-CCM+: WallVelocityProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.VectorProfile;

public class WallVelocityProfile extends VectorProfile {

    public WallVelocityProfile(ClientServerObjectKey key) {
        super(key);
    }
}
