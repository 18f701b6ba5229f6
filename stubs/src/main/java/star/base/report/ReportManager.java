// Stand-in for STAR-CCM+: the reports of the simulation.
package star.base.report;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ReportManager extends ClientServerObjectManager<Report> {

    public ReportManager(ClientServerObjectKey key) {
        super(key);
    }

    public <T extends Report> T createReport(Class<T> type) {
        return createObject(type, type.getSimpleName());
    }

    public void remove(Report report) {
        removeObject(report);
    }
}
