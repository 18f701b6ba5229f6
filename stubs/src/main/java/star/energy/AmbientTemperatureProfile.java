// Stand-in for STAR-CCM+: AmbientTemperatureProfile.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class AmbientTemperatureProfile extends ScalarProfile {

    public AmbientTemperatureProfile(ClientServerObjectKey key) {
        super(key);
    }
}
