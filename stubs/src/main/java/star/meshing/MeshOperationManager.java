// Stand-in for STAR-CCM+: the mesh operations of a simulation.
package star.meshing;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.common.GeometryPart;

public class MeshOperationManager extends ClientServerObjectManager<MeshOperation> {

    public MeshOperationManager(ClientServerObjectKey key) {
        super(key);
    }

    public AutoMeshOperation createAutoMeshOperation() {
        return createObject(AutoMeshOperation.class, "Automated Mesh");
    }

    public void removeObjects(Collection<MeshOperation> operations) {
        for (MeshOperation operation : operations) {
            removeObject(operation);
        }
    }

    /** The mesh parts among the input (leaf) parts of all operations. */
    public Collection<MeshPart> getPartsUsedInAllVolumeMeshOperations() {
        Vector<MeshPart> parts = new Vector<>();
        for (MeshOperation operation : getObjects()) {
            for (GeometryPart part : operation.getInputGeometryObjects().getObjectsOf(GeometryPart.class)) {
                for (GeometryPart leaf : part.getLeafParts()) {
                    if (leaf instanceof MeshPart && !parts.contains(leaf)) {
                        parts.add((MeshPart) leaf);
                    }
                }
            }
        }
        return parts;
    }
}
