// Stand-in for STAR-CCM+: knows the root objects (simulations) that the application holds.
package star.coremodule;

import star.base.neo.ClientServerObject;
import star.common.RootObject;

public class ApplicationManager {

    private static final ApplicationManager _singleton = new ApplicationManager();
    private RootObject _rootObject;

    public static ApplicationManager getSingleton() {
        return _singleton;
    }

    /** Stand-in machinery: the simulation that was loaded. */
    public void setRootObject(RootObject rootObject) {
        _rootObject = rootObject;
    }

    public boolean hasRootObject(RootObject rootObject) {
        return rootObject != null && rootObject == _rootObject;
    }

    /** The root of the given object; one simulation is loaded at a time. */
    public RootObject getRootObject(ClientServerObject object) {
        return _rootObject;
    }
}
