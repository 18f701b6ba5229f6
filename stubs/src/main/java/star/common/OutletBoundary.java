// Stand-in for STAR-CCM+: OutletBoundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class OutletBoundary extends BoundaryType {

    public OutletBoundary(ClientServerObjectKey key) {
        super(key);
    }
}
