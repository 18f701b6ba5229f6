// Stand-in for STAR-CCM+: a root object (simulation) as the GUI shows it: the root node of its
// tree and the view that holds the selection. The active one is what the actions work on.
package star.coremodule;

import org.openide.nodes.Node;

import star.base.neo.ui.ClientServerObjectNode;
import star.common.RootObject;

public class RootProcessObject {

    private static RootProcessObject _active;
    private final RootObject _rootObject;
    private final RootObjectView _rootObjectView = new RootObjectView();
    private Node _rootProcessNode;

    public RootProcessObject(RootObject rootObject) {
        _rootObject = rootObject;
    }

    /** The root process that the GUI works on; null when none was activated. */
    public static RootProcessObject getActive() {
        return _active;
    }

    public void activate() {
        _active = this;
    }

    public Node getRootProcessNode() {
        if (_rootProcessNode == null) {
            _rootProcessNode = ClientServerObjectNode.createNode(_rootObject);
        }
        return _rootProcessNode;
    }

    public RootObjectView getRootObjectView() {
        return _rootObjectView;
    }
}
