// Stand-in for STAR-CCM+: writes a summary of the simulation as HTML.
package star.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import star.base.neo.NeoException;

public class SimulationSummaryReporter {

    public SimulationSummaryReporter() {
    }

    /** Writes the simulation's name, path, regions, continua and iteration to the file. */
    public void report(Simulation simulation, String path) {
        StringBuilder html = new StringBuilder("<html>\n<head><title>");
        html.append(escape(simulation.getPresentationName())).append("</title></head>\n<body>\n");
        html.append("<h2>Simulation ").append(escape(simulation.getPresentationName())).append("</h2>\n");
        html.append("<p>Path: ").append(escape(simulation.getSessionPath())).append("</p>\n");
        html.append("<h3>Regions</h3>\n<ul>\n");
        for (Region region : simulation.getRegionManager().getObjects()) {
            html.append("<li>").append(escape(region.getPresentationName())).append("</li>\n");
        }
        html.append("</ul>\n<h3>Continua</h3>\n<ul>\n");
        for (Continuum continuum : simulation.getContinuumManager().getObjects()) {
            html.append("<li>").append(escape(continuum.getPresentationName())).append("</li>\n");
        }
        html.append("</ul>\n<p>Iteration: ").append(simulation.getSimulationIterator().getCurrentIteration()).append("</p>\n");
        html.append("</body>\n</html>\n");
        try {
            Files.write(Paths.get(path), html.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new NeoException("Cannot write " + path + ": " + e.getMessage());
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
