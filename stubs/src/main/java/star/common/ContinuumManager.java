// Stand-in for STAR-CCM+: the continua of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ContinuumManager extends ClientServerObjectManager<Continuum> {

    public ContinuumManager(ClientServerObjectKey key) {
        super(key);
    }

    /** Creates a continuum, named after its kind ("Physics", "Mesh"). */
    public <T extends Continuum> T createContinuum(Class<T> type) {
        return createObject(type, type.getSimpleName().replace("Continuum", ""));
    }

    public void remove(Continuum continuum) {
        removeObject(continuum);
    }
}
