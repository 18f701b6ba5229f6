// Stand-in for STAR-CCM+: TotalPressureProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class TotalPressureProfile extends ScalarProfile {

    public TotalPressureProfile(ClientServerObjectKey key) {
        super(key);
    }
}
