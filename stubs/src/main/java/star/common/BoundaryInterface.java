// Stand-in for STAR-CCM+: an interface between two boundaries (its parents); it has an
// interface boundary in the region of each.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class BoundaryInterface extends Interface {

    public BoundaryInterface(ClientServerObjectKey key) {
        super(key);
    }

    void setBoundaries(Boundary boundary0, Boundary boundary1) {
        set("parentBoundary0", boundary0);
        set("parentBoundary1", boundary1);
        set("interfaceBoundary0", createInterfaceBoundary(boundary0));
        set("interfaceBoundary1", createInterfaceBoundary(boundary1));
    }

    private InterfaceBoundary createInterfaceBoundary(Boundary parent) {
        String name = parent.getPresentationName() + " [" + getPresentationName() + "]";
        return parent.getRegion().getBoundaryManager().createBoundary(InterfaceBoundary.class, name);
    }

    public Boundary getParentBoundary0() {
        return (Boundary) getClientServerObject("parentBoundary0");
    }

    public Boundary getParentBoundary1() {
        return (Boundary) getClientServerObject("parentBoundary1");
    }

    public InterfaceBoundary getInterfaceBoundary0() {
        return (InterfaceBoundary) getClientServerObject("interfaceBoundary0");
    }

    public InterfaceBoundary getInterfaceBoundary1() {
        return (InterfaceBoundary) getClientServerObject("interfaceBoundary1");
    }
}
