// Stand-in for STAR-CCM+: the mass flow average of a scalar over the parts.
package star.flow;

import star.base.neo.ClientServerObjectKey;
import star.base.report.ScalarReport;

public class MassFlowAverageReport extends ScalarReport {

    public MassFlowAverageReport(ClientServerObjectKey key) {
        super(key);
    }

    /** sum(MassFlow * f) / sum(MassFlow). */
    public double getValue() {
        return getWeightedAverage("MassFlow");
    }
}
