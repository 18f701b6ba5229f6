// Stand-in for STAR-CCM+: imports and exports of the simulation. The export of the volume mesh
// writes a plain file naming the simulation's regions and boundaries.
package star.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;
import star.base.neo.NeoObjectVector;

public class ImportManager extends SimulationObject {

    private static final String _appendToFileTag = "exportOptionAppendToFile";

    public ImportManager(ClientServerObjectKey key) {
        super(key);
    }

    public void setExportPath(String path) {
        set("exportPath", path);
    }

    public void setExportScalars(NeoObjectVector scalars) {
        set("exportScalars", scalars);
    }

    public void setExportVectors(NeoObjectVector vectors) {
        set("exportVectors", vectors);
    }

    public void setExportOptionAppendToFile(boolean append) {
        set(_appendToFileTag, append);
    }

    public void setExportOptionSolutionOnly(boolean solutionOnly) {
        set("exportOptionSolutionOnly", solutionOnly);
    }

    /** Writes the mesh export to the path: every region of the simulation with its boundaries. */
    public void export(String path, NeoObjectVector scalars, NeoObjectVector vectors) {
        Simulation simulation = Simulation.getInstance(this);
        // Unlike the STAR-CCM+ export, which writes the mesh itself, this writes only region and
        // boundary names, and it never reads the scalars and vectors arguments.
        StringBuilder out = new StringBuilder("# STAR-CCM+ stand-in volume mesh of " + simulation.getPresentationName() + "\n");
        for (Region region : simulation.getRegionManager().getObjects()) {
            out.append("region \"").append(region.getPresentationName()).append("\"\n");
            for (Boundary boundary : region.getBoundaryManager().getObjects()) {
                out.append("  boundary \"").append(boundary.getPresentationName()).append("\"\n");
            }
        }
        StandardOpenOption mode = getBoolean(_appendToFileTag) ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING;
        try {
            Files.write(Paths.get(path), out.toString().getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.WRITE, mode);
        } catch (IOException e) {
            throw new NeoException("Cannot write " + path + ": " + e.getMessage());
        }
        getServer().println("Exported the volume mesh to " + path);
    }
}
