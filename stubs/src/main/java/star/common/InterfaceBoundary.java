// Stand-in for STAR-CCM+: InterfaceBoundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class InterfaceBoundary extends Boundary {

    public InterfaceBoundary(ClientServerObjectKey key) {
        super(key);
    }
}
