// Stand-in for STAR-CCM+: runs the solver. The solver is not rebuilt: a run advances the iteration
// count, a few milliseconds an iteration, up to the "Maximum Steps" criterion's limit.
package star.common;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

import star.base.neo.ClientServerObjectKey;

public class SimulationIterator extends SimulationObject {

    private static final String _currentIterationTag = "currentIteration";
    private static final String _currentTimeLevelTag = "currentTimeLevel";
    private static final String _cpuTimeTag = "cpuTime";
    private static final String _elapsedTimeTag = "elapsedTime";
    private static final long _iterationMillis = 5;

    private volatile boolean _stopRequested;

    public SimulationIterator(ClientServerObjectKey key) {
        super(key);
    }

    /** Runs until the step limit is reached or the run is stopped. */
    public void run(boolean wait) {
        Simulation simulation = Simulation.getInstance(this);
        StepStoppingCriterion maximumSteps = (StepStoppingCriterion) simulation.getSolverStoppingCriterionManager().getSolverStoppingCriterion(SolverStoppingCriterionManager.MAXIMUM_STEPS);
        int limit = maximumSteps.getMaximumNumberSteps();
        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        long cpuStart = threads.getCurrentThreadCpuTime();
        long start = System.nanoTime();
        _stopRequested = false;
        getServer().println("Running the solver from iteration " + getCurrentIteration() + " to " + limit);
        // Only Maximum Steps and stop() end this loop; the Stop File criterion is never checked
        // here, unlike STAR-CCM+, where the stop file ends the run and the solver also weighs the
        // other enabled stopping criteria.
        while (getCurrentIteration() < limit && !_stopRequested) {
            try {
                Thread.sleep(_iterationMillis);
            } catch (InterruptedException e) {
                break;
            }
            setSilently(_currentIterationTag, getCurrentIteration() + 1);
        }
        setSilently(_cpuTimeTag, getCpuTime() + (threads.getCurrentThreadCpuTime() - cpuStart) * 1e-9);
        setSilently(_elapsedTimeTag, getElapsedTime() + (System.nanoTime() - start) * 1e-9);
        set(_currentIterationTag, getCurrentIteration());
        getServer().println((_stopRequested ? "Solver stopped" : "Stopping criterion Maximum Steps satisfied") + " at iteration " + getCurrentIteration());
    }

    public void stop() {
        _stopRequested = true;
    }

    public int getCurrentIteration() {
        return getInt(_currentIterationTag);
    }

    public int getCurrentTimeLevel() {
        return getInt(_currentTimeLevelTag);
    }

    public double getCpuTime() {
        return getDouble(_cpuTimeTag);
    }

    public double getElapsedTime() {
        return getDouble(_elapsedTimeTag);
    }

    /** Stand-in machinery: back to no iteration, when the solution is cleared. */
    void clear() {
        set(_currentIterationTag, 0);
        set(_currentTimeLevelTag, 0);
    }
}
