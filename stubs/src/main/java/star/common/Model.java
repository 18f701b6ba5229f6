// Stand-in for STAR-CCM+: a physics or meshing model enabled in a continuum.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Model extends SimulationObject {

    public Model(ClientServerObjectKey key) {
        super(key);
    }

    /** The discretization order (first or second order upwind) of the models that solve a transport equation. */
    public Option getUpwindOption() {
        return getOrCreate("upwindOption", Option.class);
    }
}
