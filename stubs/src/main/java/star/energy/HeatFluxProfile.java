// Stand-in for STAR-CCM+: HeatFluxProfile.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.ScalarProfile;

public class HeatFluxProfile extends ScalarProfile {

    public HeatFluxProfile(ClientServerObjectKey key) {
        super(key);
    }
}
