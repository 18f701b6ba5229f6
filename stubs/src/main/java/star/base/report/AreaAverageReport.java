// Stand-in for STAR-CCM+: the area average of a scalar over the parts.
package star.base.report;

import star.base.neo.ClientServerObjectKey;

public class AreaAverageReport extends ScalarReport {

    public AreaAverageReport(ClientServerObjectKey key) {
        super(key);
    }

    /** sum(Area * f) / sum(Area). */
    public double getValue() {
        return getWeightedAverage("Area");
    }
}
