// Stand-in for STAR-CCM+: SymmetryBoundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class SymmetryBoundary extends BoundaryType {

    public SymmetryBoundary(ClientServerObjectKey key) {
        super(key);
    }
}
