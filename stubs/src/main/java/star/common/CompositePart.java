// Stand-in for STAR-CCM+: a part made of child parts.
package star.common;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class CompositePart extends GeometryPart {

    private static final String _childPartsTag = "childParts";

    public CompositePart(ClientServerObjectKey key) {
        super(key);
    }

    public Collection<GeometryPart> getLeafParts() {
        Vector<GeometryPart> leafParts = new Vector<>();
        for (GeometryPart child : getOrCreate(_childPartsTag, GeometryPartManager.class).getObjects()) {
            leafParts.addAll(child.getLeafParts());
        }
        return leafParts;
    }
}
