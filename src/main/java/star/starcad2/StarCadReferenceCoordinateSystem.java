/*
 * Builds a Cartesian local coordinate system in the simulation from a stored CAD coordinate
 * system. ensureCcmpReferenceGeometry reuses the simulation system already linked under a tag, or
 * creates one through the supplied manager. It then renames that system to this object's name and
 * copies in the origin, X axis and Y axis read from the linked StarCadCoordinateSystem. Finally it
 * stores the link, so a later call updates the same system instead of creating a second one.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.common.CartesianCoordinateSystem;
import star.common.Coordinate;
import star.common.LocalCoordinateSystemManager;
import star.common.Simulation;
import star.common.Units;

public class StarCadReferenceCoordinateSystem extends StarCadReferenceGeometry {

  private static final String _ccmpCoordinateSystemInRefCSysTag = "ccmpCoordinateSystemInRefCSys";

  private static final String _orientationInRefCSysTag = "orientationInRefCSys";

  public StarCadReferenceCoordinateSystem(ClientServerObjectKey key) {
    super(key);
  }

  /**
   * Origin and both axes are all read from this one object, stored under the orientation tag.
   */
  public StarCadCoordinateSystem getStarCadCoordinateSystem() {
    return (StarCadCoordinateSystem) getClientServerObject(_orientationInRefCSysTag);
  }

  public VectorWithUnit getXAxis() {
    return getStarCadCoordinateSystem().getXAxis();
  }

  public VectorWithUnit getYAxis() {
    return getStarCadCoordinateSystem().getYAxis();
  }

  public VectorWithUnit getOrigin() {
    return getStarCadCoordinateSystem().getOrigin();
  }

  /**
   * Returns null until ensureCcmpReferenceGeometry has stored a link; the caller below tests for
   * that.
   */
  public CartesianCoordinateSystem hasCcmpCoordinateSystem() {
    return (CartesianCoordinateSystem) getClientServerObject(_ccmpCoordinateSystemInRefCSysTag);
  }

  @Override
  public void ensureCcmpReferenceGeometry(Simulation simulation,
      LocalCoordinateSystemManager localCsysManager) {
    CartesianCoordinateSystem ccmpCsys = hasCcmpCoordinateSystem();

    if (ccmpCsys == null) {
      ccmpCsys = (CartesianCoordinateSystem) localCsysManager
          .createLocalCoordinateSystem(CartesianCoordinateSystem.class, "Cartesian");
    }

    setPresentationName(ccmpCsys, getObjectName());

    // 设置坐标系的原点
    VectorWithUnit vecWithUnit = getOrigin();
    Units units = ScUnitsManager.getUnits(vecWithUnit.getUnit());
    Coordinate origin = ccmpCsys.getOrigin();
    // All three origin components share the one unit taken from the origin vector, and only its
    // first three elements are read.
    origin.setCoordinate(units, units, units, new DoubleVector(
        new double[] { vecWithUnit.getValue().elementAt(0).doubleValue(),
            vecWithUnit.getValue().elementAt(1).doubleValue(),
            vecWithUnit.getValue().elementAt(2).doubleValue() }));

    // 设置坐标系的X轴向量
    vecWithUnit = getXAxis();
    // Axis components are passed as plain doubles without units; only the first three elements of
    // each vector are used.
    ccmpCsys.setBasis0(new DoubleVector(
        new double[] { vecWithUnit.getValue().elementAt(0).doubleValue(),
            vecWithUnit.getValue().elementAt(1).doubleValue(),
            vecWithUnit.getValue().elementAt(2).doubleValue() }));

    // 设置坐标系的Y轴向量
    vecWithUnit = getYAxis();
    ccmpCsys.setBasis1(new DoubleVector(
        new double[] { vecWithUnit.getValue().elementAt(0).doubleValue(),
            vecWithUnit.getValue().elementAt(1).doubleValue(),
            vecWithUnit.getValue().elementAt(2).doubleValue() }));

    set(_ccmpCoordinateSystemInRefCSysTag, ccmpCsys);
  }
}
