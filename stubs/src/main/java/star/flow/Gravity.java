// Stand-in for STAR-CCM+: the gravity vector of a continuum (a reference value), a vector with units.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.common.VectorPhysicalQuantity;

public class Gravity extends VectorPhysicalQuantity {

    public Gravity(ClientServerObjectKey key) {
        super(key);
    }
}
