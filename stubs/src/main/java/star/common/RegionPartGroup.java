// Stand-in for STAR-CCM+: the geometry parts of a region.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class RegionPartGroup extends ObjectGroup<GeometryPart> {

    public RegionPartGroup(ClientServerObjectKey key) {
        super(key);
    }
}
