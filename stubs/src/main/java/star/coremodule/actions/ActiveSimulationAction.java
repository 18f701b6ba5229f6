// Stand-in for STAR-CCM+: an action on the active simulation and the objects selected in its tree.
// Its name is the class's @StarAction display text.
package star.coremodule.actions;

import java.util.ArrayList;
import java.util.Collection;

import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

import star.coremodule.RootProcessObject;
import star.coremodule.SimulationProcessObject;
import star.locale.annotation.StarAction;

public abstract class ActiveSimulationAction extends CallableSystemAction {

    public String getName() {
        return getClass().getAnnotation(StarAction.class).display();
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    public boolean isEnabled() {
        return shouldEnable(getRootProcessObject());
    }

    protected boolean shouldEnable(RootProcessObject rootProcessObject) {
        return rootProcessObject != null;
    }

    protected RootProcessObject getRootProcessObject() {
        return RootProcessObject.getActive();
    }

    protected SimulationProcessObject getSimulationProcessObject() {
        RootProcessObject rootProcessObject = getRootProcessObject();
        return rootProcessObject instanceof SimulationProcessObject ? (SimulationProcessObject) rootProcessObject : null;
    }

    /** The objects of the type that the selected nodes show. */
    protected <T> Collection<T> lookupObjects(Class<T> type) {
        Collection<T> objects = new ArrayList<>();
        RootProcessObject rootProcessObject = getRootProcessObject();
        if (rootProcessObject != null) {
            for (Node node : rootProcessObject.getRootObjectView().getSelectedNodes()) {
                objects.addAll(node.getLookup().lookupAll(type));
            }
        }
        return objects;
    }

    /** The first selected object of the type; null when none is selected. */
    protected <T> T lookupObject(Class<T> type) {
        Collection<T> objects = lookupObjects(type);
        return objects.isEmpty() ? null : objects.iterator().next();
    }
}
