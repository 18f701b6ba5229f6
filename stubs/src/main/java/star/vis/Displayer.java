// Stand-in for STAR-CCM+: a displayer of a scene, showing parts of a representation. Nothing is rendered.
package star.vis;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ObjectGroup;
import star.common.Representation;

public class Displayer extends ClientServerObject {

    public Displayer(ClientServerObjectKey key) {
        super(key);
    }

    /** Nothing is rendered: nothing to initialize. */
    public void initialize() {
    }

    public void setRepresentation(Representation representation) {
        set("representation", representation);
    }

    @SuppressWarnings("unchecked")
    public ObjectGroup<ClientServerObject> getParts() {
        return getOrCreate("parts", ObjectGroup.class);
    }
}
