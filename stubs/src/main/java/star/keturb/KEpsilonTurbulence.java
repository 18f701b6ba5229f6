// Stand-in for STAR-CCM+: KEpsilonTurbulence.
package star.keturb;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class KEpsilonTurbulence extends Model {

    public KEpsilonTurbulence(ClientServerObjectKey key) {
        super(key);
    }
}
