// Stand-in for STAR-CCM+: a volume mesh representation; it holds the regions that were meshed.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class FvRepresentation extends Representation {

    private static final String _regionsTag = "regions";

    public FvRepresentation(ClientServerObjectKey key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    public ObjectGroup<Region> getRegions() {
        return getOrCreate(_regionsTag, ObjectGroup.class);
    }
}
