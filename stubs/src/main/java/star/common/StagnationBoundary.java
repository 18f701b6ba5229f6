// Stand-in for STAR-CCM+: StagnationBoundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class StagnationBoundary extends BoundaryType {

    public StagnationBoundary(ClientServerObjectKey key) {
        super(key);
    }
}
