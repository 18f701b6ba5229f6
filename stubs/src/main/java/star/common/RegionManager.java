// Stand-in for STAR-CCM+: the regions of a simulation.
package star.common;

import java.util.Collection;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class RegionManager extends ClientServerObjectManager<Region> {

    public RegionManager(ClientServerObjectKey key) {
        super(key);
    }

    /** Creates a region with its default boundary and feature curve, both named "Default". */
    public Region createEmptyRegion() {
        Region region = createObject(Region.class, "Region");
        region.getBoundaryManager().createDefaultBoundary();
        region.getFeatureCurveManager().createFeatureCurve("Default");
        return region;
    }

    /** The region of that name, or null. */
    public Region getRegion(String name) {
        return hasObject(name);
    }

    public Collection<Region> getRegions() {
        return getObjects();
    }

    public void removeRegion(Region region) {
        removeObject(region);
    }
}
