// Stand-in for STAR-CCM+: a boundary of a region: its type, conditions, values and part surfaces.
package star.common;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class Boundary extends ModelPart {

    private static final String _boundaryTypeTag = "boundaryType";

    public Boundary(ClientServerObjectKey key) {
        super(key);
    }

    public BoundaryManager getManager() {
        return (BoundaryManager) getParent();
    }

    public Region getRegion() {
        return (Region) getManager().getParent();
    }

    public Simulation getSimulation() {
        return Simulation.getInstance(this);
    }

    public void setBoundaryType(Class<? extends BoundaryType> type) {
        getOrCreate(_boundaryTypeTag, type);
    }

    public BoundaryType getBoundaryType() {
        return (BoundaryType) getClientServerObject(_boundaryTypeTag);
    }

    public BoundaryPartSurfaceGroup getPartSurfaceGroup() {
        return get(BoundaryPartSurfaceGroup.class);
    }

    /** The interfaces between this boundary and another. */
    public Vector<BoundaryInterface> getDependentInterfaces() {
        Vector<BoundaryInterface> interfaces = new Vector<>();
        for (BoundaryInterface i : getSimulation().getInterfaceManager().getObjectsOf(BoundaryInterface.class)) {
            if (i.getParentBoundary0() == this || i.getParentBoundary1() == this) {
                interfaces.add(i);
            }
        }
        return interfaces;
    }
}
