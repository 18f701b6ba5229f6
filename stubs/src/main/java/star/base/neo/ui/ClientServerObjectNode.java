// Stand-in for STAR-CCM+: the tree node of a ClientServerObject. Its children show the object's
// getChildren(); the node class for an object is <package>.ui.<class name>Node of its class or of its
// nearest superclass that has one (StarCadDocument -> star.starcad2.ui.StarCadDocumentNode, any other
// object -> this class).
package star.base.neo.ui;

import java.awt.Image;
import java.lang.reflect.Constructor;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.actions.SystemAction;

import star.base.neo.ClientServerObject;
import star.common.ui.ObjectIconFactory;
import star.coremodule.StarBeanNode;
import star.coremodule.actions.SimulationCustomizeAction;

public class ClientServerObjectNode extends StarBeanNode {

    private final ClientServerObject _object;

    public ClientServerObjectNode(ClientServerObject object) {
        this(object, object);
    }

    /** A node that shows the bean for the object, whose children it shows. */
    public ClientServerObjectNode(Object bean, ClientServerObject object) {
        super(bean, new ObjectChildren(object));
        _object = object;
        super.setName(object.getPresentationName());
    }

    /** Stand-in machinery: a node of the object's node class. */
    public static ClientServerObjectNode createNode(ClientServerObject object) {
        for (Class<?> type = object.getClass(); ; type = type.getSuperclass()) {
            try {
                Class<?> nodeClass = Class.forName(type.getPackageName() + ".ui." + type.getSimpleName() + "Node");
                for (Constructor<?> constructor : nodeClass.getConstructors()) {
                    if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(object)) {
                        return (ClientServerObjectNode) constructor.newInstance(object);
                    }
                }
            } catch (ClassNotFoundException e) {
                // no node class for this type: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create the node of " + object, e);
            }
        }
    }

    public Image getIcon(int type) {
        return applyIconDecoration(getUndecoratedIcon(type));
    }

    protected Image getUndecoratedIcon(int type) {
        return ObjectIconFactory.getInstance().getObjectIconImage(_object);
    }

    protected Image applyIconDecoration(Image image) {
        return image;
    }

    protected SystemAction getEditAction() {
        return SystemAction.get(SimulationCustomizeAction.class);
    }

    /** Shows the object's getChildren() as they are now. */
    protected void updateChildrenNodes() {
        ((ObjectChildren) getChildren()).update();
    }

    private static class ObjectChildren extends Children.Keys<Object> {

        private final ClientServerObject _object;

        ObjectChildren(ClientServerObject object) {
            _object = object;
        }

        protected void addNotify() {
            update();
        }

        void update() {
            setKeys(_object.getChildren());
        }

        protected Node[] createNodes(Object key) {
            if (key instanceof ClientServerObject) {
                return new Node[] { createNode((ClientServerObject) key) };
            }
            return null;
        }
    }
}
