// Stand-in for STAR-CCM+: TurbulentLengthScaleProfile.
package star.turbulence;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class TurbulentLengthScaleProfile extends ScalarProfile {

    public TurbulentLengthScaleProfile(ClientServerObjectKey key) {
        super(key);
    }
}
