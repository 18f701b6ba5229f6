// Stand-in for STAR-CCM+: the stopping criteria of the solver.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class SolverStoppingCriterionManager extends ClientServerObjectManager<SolverStoppingCriterion> {

    /** Stand-in machinery: the name of the criterion that limits the number of steps. */
    public static final String MAXIMUM_STEPS = "Maximum Steps";
    private static final String _stopFile = "Stop File";

    public SolverStoppingCriterionManager(ClientServerObjectKey key) {
        super(key);
    }

    public SolverStoppingCriterion hasSolverStoppingCriterion(String name) {
        return hasObject(name);
    }

    /** The criterion of that name; the default criteria of a simulation are created on the first call. */
    public SolverStoppingCriterion getSolverStoppingCriterion(String name) {
        SolverStoppingCriterion criterion = hasObject(name);
        if (criterion == null && name.equals(MAXIMUM_STEPS)) {
            criterion = createObject(StepStoppingCriterion.class, name);
        } else if (criterion == null && name.equals(_stopFile)) {
            criterion = createObject(SolverStoppingCriterion.class, name);
        }
        return criterion != null ? criterion : getObject(name);
    }

    public void deleteSolverStoppingCriterion(SolverStoppingCriterion criterion) {
        removeObject(criterion);
    }

    /** Stand-in machinery: creates a criterion here, as a monitor does. */
    <T extends SolverStoppingCriterion> T createSolverStoppingCriterion(Class<T> type, String name) {
        return createObject(type, name);
    }
}
