// Stand-in for STAR-CCM+: WallBoundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class WallBoundary extends BoundaryType {

    public WallBoundary(ClientServerObjectKey key) {
        super(key);
    }
}
