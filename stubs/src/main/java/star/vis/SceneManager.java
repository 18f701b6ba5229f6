// Stand-in for STAR-CCM+: the scenes of the simulation.
package star.vis;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class SceneManager extends ClientServerObjectManager<Scene> {

    public SceneManager(ClientServerObjectKey key) {
        super(key);
    }

    /** Creates the scene "<title> <n>" with the displayers "<outline> 1" (parts) and "<scalar> 1" (scalar). */
    public Scene createScalarScene(String title, String outline, String scalar) {
        int n = 1;
        while (hasObject(title + " " + n) != null) {
            n++;
        }
        Scene scene = createObject(Scene.class, title + " " + n);
        scene.getDisplayerManager().createDisplayer(PartDisplayer.class, outline + " 1");
        scene.getDisplayerManager().createDisplayer(ScalarDisplayer.class, scalar + " 1");
        scene.getCreatorDisplayer();
        scene.getHighlightDisplayer();
        return scene;
    }

    public Scene getSceneByName(String name) {
        return hasObject(name);
    }
}
