// Stand-in for STAR-CCM+: the server's mesh exports for the CAD client. No mesh is made here, so
// an export writes the title, the dbs id and one line per surface or boundary it is given.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.PartSurface;
import star.common.Region;
import star.common.Simulation;
import star.meshing.MeshOperationManager;
import star.meshing.MeshPart;
import star.meshing.SurfaceRep;

public class Export {

    public static void write(String file, int dbsid, String title, List<String> lines) {
        List<String> text = new ArrayList<>();
        text.add(title);
        text.add(Integer.toString(dbsid));
        text.addAll(lines);
        try {
            Files.write(new File(file).toPath(), text, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new NeoException("Cannot write " + file + ": " + e.getMessage());
        }
    }

    /** One line "part / surface" per surface. */
    public static List<String> surfaceLines(Collection<PartSurface> surfaces) {
        List<String> lines = new ArrayList<>();
        for (PartSurface surface : surfaces) {
            lines.add(surface.getPart().getPresentationName() + " / " + surface.getPresentationName());
        }
        return lines;
    }

    /** One line "region / boundary" per boundary of the regions. */
    private static List<String> boundaryLines(Vector<?> regions) {
        List<String> lines = new ArrayList<>();
        for (Object region : regions) {
            for (Boundary boundary : ((Region) region).getBoundaryManager().getObjects()) {
                lines.add(((Region) region).getPresentationName() + " / " + boundary.getPresentationName());
            }
        }
        return lines;
    }

    /** The surfaces of a surface representation, or of the parts that the mesh operations mesh. */
    private static Collection<PartSurface> surfacesOf(ClientServerObject representation) {
        if (representation instanceof SurfaceRep) {
            return ((SurfaceRep) representation).getPartSurfaces().getObjects();
        }
        Vector<PartSurface> surfaces = new Vector<>();
        for (MeshPart part : Simulation.getInstance(representation).get(MeshOperationManager.class).getPartsUsedInAllVolumeMeshOperations()) {
            surfaces.addAll(part.getPartSurfaces());
        }
        return surfaces;
    }

    public static void boundaries(Vector<?> regions, String file, int dbsid, String title) {
        write(file, dbsid, title, boundaryLines(regions));
    }

    /** Writes the export where the data socket reads it from; answers its identifier. */
    public static String toDataSocket(ClientServerObject representation, NeoProperty args) {
        try {
            File file = File.createTempFile("starcad-" + args.getInt("dbsid") + "-", ".txt");
            List<String> lines = args.containsKey("regions")
                ? boundaryLines(args.getObjectVector("regions", ObjectRegistry.getSingleton()))
                : surfaceLines(surfacesOf(representation));
            write(file.getPath(), args.getInt("dbsid"), args.getString("title"), lines);
            return file.getPath();
        } catch (IOException e) {
            throw new NeoException(e);
        }
    }
}
