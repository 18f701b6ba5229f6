// Stand-in for STAR-CCM+: stops the solver when a monitor reaches a limit.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class MonitorIterationStoppingCriterion extends SolverStoppingCriterion {

    public MonitorIterationStoppingCriterion(ClientServerObjectKey key) {
        super(key);
    }

    public MonitorIterationStoppingCriterionMinLimitType getCriterionType() {
        return get(MonitorIterationStoppingCriterionMinLimitType.class);
    }

    public Option getLogicalOption() {
        return getOrCreate("logicalOption", Option.class);
    }
}
