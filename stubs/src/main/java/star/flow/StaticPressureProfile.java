// Stand-in for STAR-CCM+: StaticPressureProfile.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class StaticPressureProfile extends ScalarProfile {

    public StaticPressureProfile(ClientServerObjectKey key) {
        super(key);
    }
}
