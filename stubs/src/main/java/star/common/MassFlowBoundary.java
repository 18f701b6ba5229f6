// Stand-in for STAR-CCM+: MassFlowBoundary.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class MassFlowBoundary extends BoundaryType {

    public MassFlowBoundary(ClientServerObjectKey key) {
        super(key);
    }
}
