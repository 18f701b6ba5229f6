// Stand-in for STAR-CCM+: the view of a simulation's object tree; it holds the selected nodes.
package star.coremodule;

import org.openide.nodes.Node;

public class RootObjectView {

    private Node[] _selectedNodes = new Node[0];

    public Node[] getSelectedNodes() {
        return _selectedNodes.clone();
    }

    public void setSelectedNodes(Node... nodes) {
        _selectedNodes = nodes.clone();
    }

    /** Selects the node; a view without a window has nothing to expand. */
    public void selectAndExpandNode(Node node) {
        setSelectedNodes(node);
    }
}
