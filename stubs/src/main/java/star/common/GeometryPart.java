// Stand-in for STAR-CCM+: a part of the simulation's geometry.
package star.common;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class GeometryPart extends GeometryObject {

    public GeometryPart(ClientServerObjectKey key) {
        super(key);
    }

    public GeometryPartManager getManager() {
        return (GeometryPartManager) getParent();
    }

    public Collection<GeometryPart> getLeafParts() {
        Vector<GeometryPart> leafParts = new Vector<>();
        leafParts.add(this);
        return leafParts;
    }

    /** The region whose parts hold this part, or null. */
    public Region hasRegion() {
        for (Region region : Simulation.getInstance(this).getRegionManager().getObjectsOf(Region.class)) {
            if (region.getPartGroup().has(this)) {
                return region;
            }
        }
        return null;
    }

    public void destroy() {
        getManager().removeObject(this);
    }
}
