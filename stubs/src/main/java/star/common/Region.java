// Stand-in for STAR-CCM+: a region: its boundaries, parts and type; its continua are the ones that hold it.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Region extends ModelPart {

    private static final String _regionTypeTag = "regionType";

    public Region(ClientServerObjectKey key) {
        super(key);
    }

    public BoundaryManager getBoundaryManager() {
        return get(BoundaryManager.class);
    }

    public FeatureCurveManager getFeatureCurveManager() {
        return get(FeatureCurveManager.class);
    }

    public RegionPartGroup getPartGroup() {
        return get(RegionPartGroup.class);
    }

    /** Sets the type (FluidRegion, SolidRegion, PorousRegion). */
    public void setRegionType(Class<? extends SimulationObject> type) {
        getOrCreate(_regionTypeTag, type);
    }

    public PhysicsContinuum getPhysicsContinuum() {
        return getContinuum(PhysicsContinuum.class);
    }

    public MeshContinuum getMeshContinuum() {
        return getContinuum(MeshContinuum.class);
    }

    /** The continuum of that kind that holds this region, or null. */
    private <T extends Continuum> T getContinuum(Class<T> type) {
        for (T continuum : Simulation.getInstance(this).getContinuumManager().getObjectsOf(type)) {
            if (continuum.getRegions().contains(this)) {
                return continuum;
            }
        }
        return null;
    }
}
