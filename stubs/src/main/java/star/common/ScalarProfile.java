// Stand-in for STAR-CCM+: ScalarProfile.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ScalarProfile extends Profile {

    public ScalarProfile(ClientServerObjectKey key) {
        super(key);
    }
}
