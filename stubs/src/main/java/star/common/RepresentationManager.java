// Stand-in for STAR-CCM+: the representations (surface and volume meshes) of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.meshing.SurfaceRep;

public class RepresentationManager extends ClientServerObjectManager<Representation> {

    private static final String _volumeMeshName = "Volume Mesh";

    public RepresentationManager(ClientServerObjectKey key) {
        super(key);
    }

    public SurfaceRep getSurfaceRep(String name) {
        Representation representation = hasObject(name);
        return representation instanceof SurfaceRep ? (SurfaceRep) representation : null;
    }

    public FvRepresentation getDefaultFvRepresentation() {
        Representation representation = hasObject(_volumeMeshName);
        return representation instanceof FvRepresentation ? (FvRepresentation) representation : null;
    }
}
