// Stand-in for STAR-CCM+: PressureBoundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class PressureBoundary extends BoundaryType {

    public PressureBoundary(ClientServerObjectKey key) {
        super(key);
    }
}
