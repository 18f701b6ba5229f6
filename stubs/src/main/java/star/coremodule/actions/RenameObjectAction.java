// Stand-in for STAR-CCM+: the rename action of the simulation tree, NetBeans' rename action
// (it asks for the new name in a dialog and sets it as the node's name).
package star.coremodule.actions;

import org.openide.actions.RenameAction;

public class RenameObjectAction extends RenameAction {
}
