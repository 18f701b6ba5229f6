// Stand-in for STAR-CCM+: a monitor criterion that is met below a minimum limit.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class MonitorIterationStoppingCriterionMinLimitType extends SimulationObject {

    public MonitorIterationStoppingCriterionMinLimitType(ClientServerObjectKey key) {
        super(key);
    }

    public ScalarPhysicalQuantity getLimit() {
        return getOrCreate("limit", ScalarPhysicalQuantity.class);
    }
}
