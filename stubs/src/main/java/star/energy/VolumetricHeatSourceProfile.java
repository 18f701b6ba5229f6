// Stand-in for STAR-CCM+: VolumetricHeatSourceProfile.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class VolumetricHeatSourceProfile extends ScalarProfile {

    public VolumetricHeatSourceProfile(ClientServerObjectKey key) {
        super(key);
    }
}
