// Stand-in for STAR-CCM+: the method of a profile.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ProfileMethod extends SimulationObject {

    public ProfileMethod(ClientServerObjectKey key) {
        super(key);
    }
}
