// Stand-in for STAR-CCM+: PassiveScalarProfile.
package star.passivescalar;

import star.base.neo.ClientServerObjectKey;
import star.common.Profile;

public class PassiveScalarProfile extends Profile {

    public PassiveScalarProfile(ClientServerObjectKey key) {
        super(key);
    }
}
