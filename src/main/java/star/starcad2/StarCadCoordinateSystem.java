/*
 * Turns an origin and two axis vectors recorded from CAD into a Cartesian coordinate system in the
 * simulation. The three getters read VectorWithUnit values by tag. ensureCcmpCoordinateSystem
 * builds a system from those values under the Laboratory system only when none is linked yet. It
 * stores the link under the coordsys tag and renames the system on every call.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.base.neo.Renameable;
import star.common.CartesianCoordinateSystem;
import star.common.Coordinate;
import star.common.CoordinateSystem;
import star.common.LabCoordinateSystem;
import star.common.Simulation;
import star.common.Units;

/**
 * This class represents a custom coordinate system
 * Origin, xAxis, and yAxis are recorded from CAD
 * A CCMP coordinate system is also maintained. It is created
 * when ensureCcmpCoordinateSystem is called and none exists yet
 */
public class StarCadCoordinateSystem extends StarCadObject {
    
    private static final String _xAxisTag = "xAxis";
    private static final String _yAxisTag = "yAxis";
    private static final String _originTag = "origin";
    private static final String _ccmpCoordinateSystemTag = "coordsys";

    public StarCadCoordinateSystem(ClientServerObjectKey k) {
        super(k);
    }
    
    public VectorWithUnit getXAxis() {
        return getVectorWithUnit(_xAxisTag);
    }
    
    public VectorWithUnit getYAxis() {
        return getVectorWithUnit(_yAxisTag);
    }
    
    public VectorWithUnit getOrigin() {
        return getVectorWithUnit(_originTag);
    }
    
    /**
     * Returns the linked CoordinateSystem, or null when none has been stored;
     * ensureCcmpCoordinateSystem treats null as the signal to create one.
     */
    public CoordinateSystem hasCcmpCoordinateSystem() {
        return (CoordinateSystem) getClientServerObject(_ccmpCoordinateSystemTag);
    }
    
    public CoordinateSystem ensureCcmpCoordinateSystem(Simulation sim, String newName) {
        Renameable ccmpCsys = this.hasCcmpCoordinateSystem();
        if (ccmpCsys == null) {
            // The Laboratory system is looked up by that exact name and cast, so it must exist in
            // the simulation.
            LabCoordinateSystem lab = (LabCoordinateSystem) sim.getCoordinateSystemManager().getObject("Laboratory");
            CartesianCoordinateSystem cart = (CartesianCoordinateSystem) lab.getLocalCoordinateSystemManager().createLocalCoordinateSystem(CartesianCoordinateSystem.class, "Cartesian");
            Coordinate origin = cart.getOrigin();
            VectorWithUnit originSc = getOrigin();
            // The origin's single unit is applied to all three coordinate components.
            Units ccmpLength = ScUnitsManager.getUnits(originSc.getUnit());
            origin.setCoordinate(ccmpLength, ccmpLength, ccmpLength, new DoubleVector(new double[] { originSc.getValue().elementAt(0), originSc.getValue().elementAt(1), originSc.getValue().elementAt(2)}));
            VectorWithUnit xAxisSc = getXAxis();
            // Only the first three components of each axis vector are read. The basis vectors take
            // no unit: basis0 comes from xAxis and basis1 from yAxis.
            cart.setBasis0(new DoubleVector(new double[] { xAxisSc.getValue().elementAt(0), xAxisSc.getValue().elementAt(1), xAxisSc.getValue().elementAt(2)}));
            VectorWithUnit yAxisSc = getYAxis();
            cart.setBasis1(new DoubleVector(new double[] { yAxisSc.getValue().elementAt(0), yAxisSc.getValue().elementAt(1), yAxisSc.getValue().elementAt(2)}));
            set(_ccmpCoordinateSystemTag, cart);
            ccmpCsys = cart;
        }
        // Runs whether the system was just created or already existed, so the returned system
        // always carries newName.
        setPresentationName(ccmpCsys, newName);
        return (CoordinateSystem) ccmpCsys;
    }

}
