// Stand-in for STAR-CCM+: the mesh of a simulation. There is no real mesh: regions and boundaries
// are numbered by their place (from 1), and a region's extents are the union of the extents that
// the simulation file gives its parts ("extents" = [xmin, xmax, ymin, ymax, zmin, zmax]).
package star.common;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;

public class MeshManager extends SimulationObject {

    private static final String _extentsTag = "extents";

    public MeshManager(ClientServerObjectKey key) {
        super(key);
    }

    public Region getRegionById(int id) {
        Vector<Region> regions = Simulation.getInstance(this).getRegionManager().getObjectsOf(Region.class);
        return id >= 1 && id <= regions.size() ? regions.get(id - 1) : null;
    }

    public Boundary getBoundaryById(Region region, int id) {
        Vector<Boundary> boundaries = region.getBoundaryManager().getObjectsOf(Boundary.class);
        return id >= 1 && id <= boundaries.size() ? boundaries.get(id - 1) : null;
    }

    public double[] getRegionExtents(Region region) {
        double[] extents = null;
        for (GeometryPart part : region.getPartGroup().getObjectsOf(GeometryPart.class)) {
            for (GeometryPart leaf : part.getLeafParts()) {
                DoubleVector partExtents = leaf.getDoubleVector(_extentsTag);
                if (partExtents.size() < 6) {
                    continue;
                }
                if (extents == null) {
                    extents = new double[6];
                    for (int i = 0; i < 6; i++) {
                        extents[i] = partExtents.get(i);
                    }
                }
                for (int i = 0; i < 6; i += 2) {
                    extents[i] = Math.min(extents[i], partExtents.get(i));
                    extents[i + 1] = Math.max(extents[i + 1], partExtents.get(i + 1));
                }
            }
        }
        return extents == null ? new double[6] : extents;
    }
}
