// Stand-in for STAR-CCM+: an interface between parts of the model.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Interface extends ModelPart {

    public Interface(ClientServerObjectKey key) {
        super(key);
    }

    /** Sets the type (InternalInterface, ...). */
    public void setInterfaceType(Class<? extends SimulationObject> type) {
        getOrCreate("interfaceType", type);
    }

    public Option getTopology() {
        return getOrCreate("topology", Option.class);
    }
}
