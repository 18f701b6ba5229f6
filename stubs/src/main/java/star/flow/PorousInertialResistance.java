// Stand-in for STAR-CCM+: PorousInertialResistance.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Profile;

public class PorousInertialResistance extends Profile {

    public PorousInertialResistance(ClientServerObjectKey key) {
        super(key);
    }
}
