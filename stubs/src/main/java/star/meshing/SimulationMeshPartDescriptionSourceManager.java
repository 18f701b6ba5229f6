// Stand-in for STAR-CCM+: the sources of the parts' surface descriptions.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class SimulationMeshPartDescriptionSourceManager extends ClientServerObject {

    public SimulationMeshPartDescriptionSourceManager(ClientServerObjectKey key) {
        super(key);
    }

    public CurrentDescriptionSource getLatestSurfaceDescriptionSource() {
        return get(CurrentDescriptionSource.class);
    }
}
