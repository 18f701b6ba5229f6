// Stand-in for STAR-CCM+: PorousViscousResistance.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.Profile;

public class PorousViscousResistance extends Profile {

    public PorousViscousResistance(ClientServerObjectKey key) {
        super(key);
    }
}
