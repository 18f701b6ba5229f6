// Stand-in for STAR-CCM+: the server's mesh exports for the CAD client. No mesh is made here, so
// an export writes the title, the dbs id and one line per surface or boundary it is given.
package standin;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.PartSurface;
import star.common.Region;

public class Export {

    private static String header(int dbsid, String title) {
        return "title " + title + "\ndbsid " + dbsid + "\n";
    }

    private static String boundaryLines(Vector<?> regions) {
        StringBuilder text = new StringBuilder();
        for (Object region : regions) {
            for (Boundary boundary : ((Region) region).getBoundaryManager().getObjects()) {
                text.append("boundary ").append(((Region) region).getPresentationName()).append(" / ")
                    .append(boundary.getPresentationName()).append('\n');
            }
        }
        return text.toString();
    }

    private static String surfaceLines(ClientServerObject representation) {
        StringBuilder text = new StringBuilder();
        for (Object surface : ((ClientServerObjectManager<?>) representation).getObjects()) {
            PartSurface partSurface = (PartSurface) surface;
            text.append("surface ").append(partSurface.getPart().getPresentationName()).append(" / ")
                .append(partSurface.getPresentationName()).append('\n');
        }
        return text.toString();
    }

    public static void boundaries(Vector<?> regions, String file, int dbsid, String title) {
        ServerCommands.writeFile(file, header(dbsid, title) + boundaryLines(regions));
    }

    public static void surfaces(ClientServerObject representation, String file, int dbsid, String title) {
        ServerCommands.writeFile(file, header(dbsid, title) + surfaceLines(representation));
    }

    /** Writes the export where the data socket reads it from; answers its identifier. */
    public static String toDataSocket(ClientServerObject representation, NeoProperty args) {
        try {
            File file = File.createTempFile("starcad-" + args.getInt("dbsid") + "-", ".txt");
            Vector<?> regions = args.getObjectVector("regions", ObjectRegistry.getSingleton());
            String lines = args.containsKey("regions") ? boundaryLines(regions) : surfaceLines(representation);
            ServerCommands.writeFile(file.getPath(), header(args.getInt("dbsid"), args.getString("title")) + lines);
            return file.getPath();
        } catch (IOException e) {
            throw new NeoException(e);
        }
    }
}
