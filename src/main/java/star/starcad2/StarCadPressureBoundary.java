/*
 * Turns a CAD boundary description into a pressure boundary on a simulation boundary.
 * setupBoundaryParameters switches the boundary type, hands turbulence, temperature and
 * passive-scalar setup to the base class, and sets the backflow velocity direction option. It then
 * writes the stored pressure value and unit into the boundary's static-pressure profile.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.common.Boundary;
import star.common.ConstantScalarProfileMethod;
import star.common.PressureBoundary;
import star.common.Units;
import star.flow.BackflowSpecification;
import star.flow.StaticPressureProfile;

public class StarCadPressureBoundary extends StarCadBoundaryType {

  private static final String _colorTag = "color";
  private static final String _nameTag = "name";
  private static final String _pressureTag = "pressure";

  public StarCadPressureBoundary(ClientServerObjectKey key) {
    super(key);
  }

  @Override
  public void setupBoundaryType(Boundary ccmpBoundary) {
    ccmpBoundary.setBoundaryType(PressureBoundary.class);
  }

  public ValueWithUnit getPressure() {
    return getValueWithUnit(_pressureTag);
  }

  @Override
  public void setupBoundaryParameters(Boundary ccmpBoundary,
      StarCadContinuum scContinuum) {
    // The type is set before the backflow condition and static-pressure value are looked up on the
    // boundary below.
    setupBoundaryType(ccmpBoundary);
    super.setupTurbulence(ccmpBoundary, scContinuum);
    super.setupTemperature(ccmpBoundary, scContinuum);

    super.setupPassiveScalar(ccmpBoundary, scContinuum);

    BackflowSpecification backflow = ((BackflowSpecification) ccmpBoundary
        .getConditions().get(BackflowSpecification.class));

    backflow.getBackflowVelocityDirectionOption().setSelected(1);

    ConstantScalarProfileMethod pm = null;

    StaticPressureProfile staticPressureProfile = (StaticPressureProfile) ccmpBoundary
        .getValues().get(StaticPressureProfile.class);
    // The pressure's unit string is mapped to simulation units through ScUnitsManager; the value
    // is then set in those units.
    Units units = ScUnitsManager.getUnits(getPressure().getUnit());
    // The cast requires the profile to use a constant method; any other method type throws
    // ClassCastException here.
    pm = (ConstantScalarProfileMethod) staticPressureProfile.getMethod();
    pm.getQuantity().setUnits(units);
    pm.getQuantity().setValue(getPressure().getValue());
  }
}
