// Stand-in for STAR-CCM+: a surface mesh representation; it holds the part surfaces that were
// meshed, and exports them as a plain text file.
package star.meshing;

import standin.Export;
import star.base.neo.ClientServerObjectKey;
import star.common.ObjectGroup;
import star.common.PartSurface;
import star.common.Representation;

public class SurfaceRep extends Representation {

    private static final String _partSurfacesTag = "partSurfaces";

    public SurfaceRep(ClientServerObjectKey key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    public ObjectGroup<PartSurface> getPartSurfaces() {
        return getOrCreate(_partSurfacesTag, ObjectGroup.class);
    }

    /**
     * Writes text, unlike STAR-CCM+, which writes a dbs surface file.
     */
    public void exportDbsSurface(String file, int dbsid, String title) {
        Export.write(file, dbsid, title, Export.surfaceLines(getPartSurfaces().getObjects()));
    }
}
