/*
 * Configures a CCMP boundary as a mass-flow inlet from stored values: the mass flow rate with its
 * unit, an optional flow direction and, when the continuum solves temperature, the total
 * temperature. setupBoundaryParameters sets the boundary type first, applies the inherited
 * turbulence and passive-scalar setup, then writes each profile, so every profile lookup runs
 * against the mass-flow boundary's values. Unit strings are turned into Units through
 * ScUnitsManager before being set.
 */
package star.starcad2;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.common.Boundary;
import star.common.ConstantScalarProfileMethod;
import star.common.ConstantVectorProfileMethod;
import star.common.MassFlowBoundary;
import star.common.Units;
import star.energy.TotalTemperatureProfile;
import star.flow.FlowDirectionOption;
import star.flow.FlowDirectionProfile;
import star.flow.MassFlowRateProfile;

public class StarCadMassFlowInletBoundary extends StarCadBoundaryType
{
  private static final String _massFlowTag = "massFlow";
  private static final String _directionTag = "direction";
  private static final String _isDirectionalTag = "isDirectional";

  static private ScPrinter _printer = new ScPrinter("massflow");

  public StarCadMassFlowInletBoundary(ClientServerObjectKey key)
  {
    super(key);
  }

  @Override
  public void setupBoundaryType(Boundary ccmpBoundary)
  {
    ccmpBoundary.setBoundaryType(MassFlowBoundary.class);
  }

  public boolean getIsDirectional()
  {
    return getBoolean(_isDirectionalTag);
  }

  public ValueWithUnit getMassFlow()
  {
    return getValueWithUnit(_massFlowTag);
  }

  public Vector<Double> getDirection()
  {
    return getDoubleVector(_directionTag);
  }

  @Override
  public void setupBoundaryParameters(Boundary ccmpBoundary, StarCadContinuum scContinuum)
  {
    // always do setBoundaryType first
    setupBoundaryType(ccmpBoundary);

    // setup the turbulence continuums if there are any
    super.setupTurbulence(ccmpBoundary, scContinuum);

    // similarly for the passive scalars
    super.setupPassiveScalar(ccmpBoundary, scContinuum);
    
    // now set the mass flow rate
    MassFlowRateProfile massFlowRateProfile =
      ccmpBoundary.getValues().get(MassFlowRateProfile.class);

    // Both writes cast the profile's current method to ConstantScalarProfileMethod, so the profile
    // must already use a constant method; the value and the units are set in two separate calls.
    Units massFlowUnits = ScUnitsManager.getUnits(getMassFlow().getUnit());
    ((ConstantScalarProfileMethod) massFlowRateProfile.getMethod()).getQuantity()
      .setValue(getMassFlow().getValue());
    ((ConstantScalarProfileMethod) massFlowRateProfile.getMethod()).getQuantity()
      .setUnits(massFlowUnits);
    
    // setup the temperature if there is temperature
    Units temperatureUnits = ScUnitsManager.getUnits(getTemperature().getUnit());

    // Temperature units are resolved above even when this branch is skipped; inside, the method is
    // fetched by class rather than as the current method.
    if (scContinuum.getSolveTemperature()) {
      TotalTemperatureProfile totalTemperatureProfile =
        ccmpBoundary.getValues().get(TotalTemperatureProfile.class);
      ((ConstantScalarProfileMethod) totalTemperatureProfile.getMethod(ConstantScalarProfileMethod.class))
        .getQuantity().setValue(getTemperature().getValue());
      ((ConstantScalarProfileMethod) totalTemperatureProfile.getMethod(ConstantScalarProfileMethod.class))
        .getQuantity().setUnits(temperatureUnits);
    }

    // setup direction if there is any
    if (getIsDirectional()) {
      // The stored components are passed to a new DoubleVector in their stored order.
      Vector<Double> components = getDirection();
      // first set the condition to specified

      FlowDirectionOption flowDirectionOption =
        ccmpBoundary.getConditions().get(FlowDirectionOption.class);
      flowDirectionOption.setSelected(1);

      // The profile's current method is cast to a constant vector method, as the mass flow
      // profile's is cast above.
      FlowDirectionProfile flowDirectionProfile =
        ccmpBoundary.getValues().get(FlowDirectionProfile.class);
      ((ConstantVectorProfileMethod) flowDirectionProfile.getMethod()).getQuantity()
        .setVector(new DoubleVector(components));
    }
  }
}
