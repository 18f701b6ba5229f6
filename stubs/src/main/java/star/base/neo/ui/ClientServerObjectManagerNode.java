// Stand-in for STAR-CCM+: the tree node of a manager; its children show the manager's objects.
package star.base.neo.ui;

import star.base.neo.ClientServerObjectManager;

public class ClientServerObjectManagerNode extends ClientServerObjectNode {

    public ClientServerObjectManagerNode(ClientServerObjectManager<?> manager) {
        super(manager);
    }
}
