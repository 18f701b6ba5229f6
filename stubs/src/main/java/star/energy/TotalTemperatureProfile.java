// Stand-in for STAR-CCM+: TotalTemperatureProfile.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class TotalTemperatureProfile extends ScalarProfile {

    public TotalTemperatureProfile(ClientServerObjectKey key) {
        super(key);
    }
}
