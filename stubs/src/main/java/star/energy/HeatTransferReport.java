// Stand-in for STAR-CCM+: the heat transfer through the parts.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.base.report.ScalarReport;

public class HeatTransferReport extends ScalarReport {

    public HeatTransferReport(ClientServerObjectKey key) {
        super(key);
    }

    /** sum(HeatTransfer). */
    public double getValue() {
        return sum("HeatTransfer");
    }
}
