// Stand-in for STAR-CCM+: TurbulenceIntensityProfile.
package star.turbulence;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class TurbulenceIntensityProfile extends ScalarProfile {

    public TurbulenceIntensityProfile(ClientServerObjectKey key) {
        super(key);
    }
}
