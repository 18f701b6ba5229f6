// Stand-in for STAR-CCM+: runs the meshers. No mesher is rebuilt: generating a mesh creates the
// representation that holds what was meshed.
package star.meshing;

import java.util.Vector;

import standin.ObjectRegistry;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.FvRepresentation;
import star.common.PartSurface;
import star.common.Region;
import star.common.Representation;
import star.common.RepresentationManager;
import star.common.Simulation;

public class MeshPipelineController extends ClientServerObject {

    private static final String _surfaceRepName = "Remeshed Surface";
    private static final String _volumeMeshName = "Volume Mesh";
    private static final String _didGenerateSurfaceMeshTag = "didGenerateSurfaceMesh";
    private static final String _didGenerateVolumeMeshTag = "didGenerateVolumeMesh";

    public MeshPipelineController(ClientServerObjectKey key) {
        super(key);
    }

    private RepresentationManager getRepresentationManager() {
        return Simulation.getInstance(this).getRepresentationManager();
    }

    private <T extends Representation> T getOrCreateRepresentation(Class<T> type, String name) {
        RepresentationManager manager = getRepresentationManager();
        Representation representation = manager.hasObject(name);
        if (type.isInstance(representation)) {
            return type.cast(representation);
        }
        T created = ObjectRegistry.getSingleton().create(type, manager);
        created.setPresentationName(name);
        manager.addObject(created);
        return created;
    }

    public void initializeMeshPipeline() {
    }

    /** The "Remeshed Surface" holds the part surfaces of the parts of all mesh operations. */
    public void generateSurfaceMesh() {
        Vector<PartSurface> surfaces = new Vector<>();
        MeshOperationManager operations = Simulation.getInstance(this).get(MeshOperationManager.class);
        for (MeshPart part : operations.getPartsUsedInAllVolumeMeshOperations()) {
            surfaces.addAll(part.getPartSurfaces());
        }
        getOrCreateRepresentation(SurfaceRep.class, _surfaceRepName).getPartSurfaces().setObjects(surfaces);
        set(_didGenerateSurfaceMeshTag, true);
    }

    public boolean didGenerateSurfaceMesh() {
        return getBoolean(_didGenerateSurfaceMeshTag);
    }

    /** The "Volume Mesh" holds the simulation's regions. */
    public void generateVolumeMesh() {
        Vector<Region> regions = Simulation.getInstance(this).getRegionManager().getObjectsOf(Region.class);
        getOrCreateRepresentation(FvRepresentation.class, _volumeMeshName).getRegions().setObjects(regions);
        set(_didGenerateVolumeMeshTag, true);
    }

    public boolean didGenerateVolumeMesh() {
        return getBoolean(_didGenerateVolumeMeshTag);
    }

    public void clearGeneratedMeshes() {
        RepresentationManager manager = getRepresentationManager();
        for (String name : new String[]{_surfaceRepName, _volumeMeshName}) {
            Representation representation = manager.hasObject(name);
            if (representation != null) {
                manager.removeObject(representation);
            }
        }
        set(_didGenerateSurfaceMeshTag, false);
        set(_didGenerateVolumeMeshTag, false);
    }

    public void abortMeshGeneration() {
        // Only prints in this stub, whose generate methods finish within the call; in STAR-CCM+ it
        // stops a mesh generation that is in progress.
        getServer().println("Mesh generation aborted.");
    }
}
