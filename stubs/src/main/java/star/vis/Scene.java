// Stand-in for STAR-CCM+: a scene. Nothing is rendered: opening it says so.
package star.vis;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class Scene extends ClientServerObject {

    public Scene(ClientServerObjectKey key) {
        super(key);
    }

    public DisplayerManager getDisplayerManager() {
        return get(DisplayerManager.class);
    }

    public PartDisplayer getCreatorDisplayer() {
        return getOrCreate("creatorDisplayer", PartDisplayer.class);
    }

    public PartDisplayer getHighlightDisplayer() {
        return getOrCreate("highlightDisplayer", PartDisplayer.class);
    }

    /** Nothing is rendered: nothing to initialize. */
    public void initialize() {
    }

    public void initializeAndWait() {
        initialize();
    }

    /**
     * Only prints here; STAR-CCM+ opens the scene in its clients.
     */
    public void openAllClients() {
        getServer().println("Opened scene " + getPresentationName());
    }
}
