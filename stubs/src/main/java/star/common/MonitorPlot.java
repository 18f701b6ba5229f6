// Stand-in for STAR-CCM+: a plot of monitors. Nothing is rendered.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class MonitorPlot extends SimulationObject {

    public MonitorPlot(ClientServerObjectKey key) {
        super(key);
    }

    public void openAllClients() {
        getServer().println("Opened plot " + getPresentationName());
    }
}
