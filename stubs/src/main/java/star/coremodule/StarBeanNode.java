// Stand-in for STAR-CCM+: a node of the simulation tree that shows one object (its bean).
package star.coremodule;

import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.lookup.Lookups;

public class StarBeanNode extends AbstractNode {

    private final Object _bean;

    /** The bean is also the node's lookup, which the actions read from the selected nodes. */
    public StarBeanNode(Object bean, Children children) {
        super(children, Lookups.singleton(bean));
        _bean = bean;
    }

    public Object getBean() {
        return _bean;
    }

    /** Brings the child nodes up to date with the bean; here they are the ones given when the node was made. */
    protected void updateChildrenNodes() {
    }

    /** The node that shows the bean: the given node or one below it; null when the tree does not show it. */
    public static StarBeanNode getNode(Node node, Object bean) {
        if (node instanceof StarBeanNode) {
            StarBeanNode beanNode = (StarBeanNode) node;
            if (beanNode.getBean() == bean) {
                return beanNode;
            }
            beanNode.updateChildrenNodes();
        }
        for (Node child : node.getChildren().getNodes()) {
            StarBeanNode found = getNode(child, bean);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the active simulation's tree. */
    public RootObjectView getRootObjectView() {
        return RootProcessObject.getActive().getRootObjectView();
    }
}
