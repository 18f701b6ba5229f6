// Stand-in for STAR-CCM+: a macro played on the simulation. Java macros are not executed by the
// stand-in: playing one says so.
package star.common;

import java.io.File;

import star.base.neo.NeoException;

public class StarScript {

    private final Simulation _simulation;
    private final File _file;

    public StarScript(Simulation simulation, File file) {
        _simulation = simulation;
        _file = file;
    }

    public void play() {
        if (!_file.exists()) {
            throw new NeoException("Macro file not found: " + _file.getPath());
        }
        _simulation.getServer().println("Playing macro " + _file.getPath() + " (the stand-in does not execute Java macros)");
    }
}
