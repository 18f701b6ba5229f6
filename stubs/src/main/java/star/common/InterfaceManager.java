// Stand-in for STAR-CCM+: the interfaces of a simulation.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class InterfaceManager extends ClientServerObjectManager<Interface> {

    public InterfaceManager(ClientServerObjectKey key) {
        super(key);
    }

    /** Creates an interface between the two boundaries (the host's last argument is not used here). */
    public BoundaryInterface createBoundaryInterface(Boundary boundary0, Boundary boundary1, String name, boolean hostFlag) {
        BoundaryInterface boundaryInterface = createObject(BoundaryInterface.class, name);
        boundaryInterface.setBoundaries(boundary0, boundary1);
        return boundaryInterface;
    }

    public void deleteInterfaces(Collection<? extends Interface> interfaces) {
        for (Interface i : interfaces) {
            removeObject(i);
        }
    }
}
