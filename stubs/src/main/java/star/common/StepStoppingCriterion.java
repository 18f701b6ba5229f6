// Stand-in for STAR-CCM+: stops the solver after a number of steps.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class StepStoppingCriterion extends SolverStoppingCriterion {

    private static final String _maximumNumberStepsTag = "maximumNumberSteps";

    public StepStoppingCriterion(ClientServerObjectKey key) {
        super(key);
    }

    public void setMaximumNumberSteps(int steps) {
        set(_maximumNumberStepsTag, steps);
    }

    public int getMaximumNumberSteps() {
        return getInt(_maximumNumberStepsTag);
    }
}
