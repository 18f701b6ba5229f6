// Stand-in for STAR-CCM+: WallRotationProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class WallRotationProfile extends ScalarProfile {

    public WallRotationProfile(ClientServerObjectKey key) {
        super(key);
    }
}
