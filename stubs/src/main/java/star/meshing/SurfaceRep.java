// Stand-in for STAR-CCM+: a surface mesh representation; it holds the part surfaces that were
// meshed, and exports them as a plain text file.
package star.meshing;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;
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

    public void exportDbsSurface(String file, int dbsid, String title) {
        writeDbs(file, dbsid, title, getPartSurfaces().getObjects());
    }

    /** Writes the title, the dbsid and one line "part / surface" per surface. */
    static void writeDbs(String file, int dbsid, String title, Collection<PartSurface> surfaces) {
        List<String> lines = new ArrayList<>();
        lines.add(title);
        lines.add(Integer.toString(dbsid));
        for (PartSurface surface : surfaces) {
            lines.add(surface.getPart().getPresentationName() + " / " + surface.getPresentationName());
        }
        try {
            Files.write(Paths.get(file), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new NeoException("Cannot write " + file + ": " + e.getMessage());
        }
    }
}
