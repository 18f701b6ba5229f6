// Stand-in for STAR-CCM+: the current surface description of the parts.
package star.meshing;

import java.util.Vector;

import standin.Export;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.PartSurface;
import star.common.Representation;

public class CurrentDescriptionSource extends ClientServerObject {

    public CurrentDescriptionSource(ClientServerObjectKey key) {
        super(key);
    }

    public Representation getRepresentation() {
        return get(PartRepresentation.class);
    }

    /** Writes the surfaces of the given mesh parts. */
    public void exportDbsPartDescriptions(Vector parts, String file, int dbsid, String title) {
        Vector<PartSurface> surfaces = new Vector<>();
        for (Object part : parts) {
            if (part instanceof MeshPart) {
                surfaces.addAll(((MeshPart) part).getPartSurfaces());
            }
        }
        Export.write(file, dbsid, title, Export.surfaceLines(surfaces));
    }
}
