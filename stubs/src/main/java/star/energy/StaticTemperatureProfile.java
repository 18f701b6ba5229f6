// Stand-in for STAR-CCM+: StaticTemperatureProfile.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class StaticTemperatureProfile extends ScalarProfile {

    public StaticTemperatureProfile(ClientServerObjectKey key) {
        super(key);
    }
}
