// Stand-in for STAR-CCM+: the displayers of a scene.
package star.vis;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class DisplayerManager extends ClientServerObjectManager<Displayer> {

    public DisplayerManager(ClientServerObjectKey key) {
        super(key);
    }

    public Displayer getDisplayer(String name) {
        return getObject(name);
    }

    /** Stand-in machinery: creates a displayer here, as the scene manager does for a new scene. */
    <T extends Displayer> T createDisplayer(Class<T> type, String name) {
        return createObject(type, name);
    }
}
