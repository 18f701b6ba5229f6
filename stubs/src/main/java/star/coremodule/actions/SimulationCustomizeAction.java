// Stand-in for STAR-CCM+: the edit action of the simulation tree, NetBeans' customize action
// (it opens the node's customizer in a dialog).
package star.coremodule.actions;

import org.openide.actions.CustomizeAction;

public class SimulationCustomizeAction extends CustomizeAction {
}
