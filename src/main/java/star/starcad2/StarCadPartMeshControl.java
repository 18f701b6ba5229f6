/*
 * A mesh control that holds a manager of the StarCadPart objects it applies to, stored under the
 * parts tag. StarCadPart finds its controls by checking membership in that manager.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class StarCadPartMeshControl extends StarCadMeshControl {
    private static final String _partsTag = "parts";

    public StarCadPartMeshControl(ClientServerObjectKey cckey) {
        super(cckey);
    }

    public StarCadPartManager getStarCadParts() {
        return (StarCadPartManager) getClientServerObject(_partsTag);
    }

    /**
     * Always false, regardless of how many parts the control holds.
     */
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Collection<Object> getChildren() {
        // Lists the parts manager first, ahead of the inherited children.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(0, getStarCadParts());
        return keys;
    }
}
