// Stand-in for STAR-CCM+: Liquid.
package star.material;

import star.base.neo.ClientServerObjectKey;

public class Liquid extends Material {

    public Liquid(ClientServerObjectKey key) {
        super(key);
    }
}
