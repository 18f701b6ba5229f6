// Stand-in for STAR-CCM+: a manager of geometry shown under the simulation's geometry node.
package star.common;

public interface GeometryManager {
}
