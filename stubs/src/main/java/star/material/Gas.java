// Stand-in for STAR-CCM+: Gas.
package star.material;

import star.base.neo.ClientServerObjectKey;

public class Gas extends Material {

    public Gas(ClientServerObjectKey key) {
        super(key);
    }
}
