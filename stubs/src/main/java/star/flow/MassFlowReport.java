// Stand-in for STAR-CCM+: the mass flow rate through the parts.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.ScalarReport;

public class MassFlowReport extends ScalarReport {

    public MassFlowReport(ClientServerObjectKey key) {
        super(key);
    }

    /** sum(MassFlow). */
    public double getValue() {
        return sum("MassFlow");
    }
}
