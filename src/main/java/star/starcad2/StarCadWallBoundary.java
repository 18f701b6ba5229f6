/*
 * Maps a wall boundary's stored settings onto a solver Boundary. Getters read typed settings by
 * string key, and settings that carry a unit come back wrapped in ValueWithUnit or VectorWithUnit.
 * setupBoundaryParameters first makes the boundary a WallBoundary. Then, if the continuum solves
 * temperature, it picks a thermal option from the thermal type code and fills that option's
 * constant profiles. Finally, unless the material type is 2, it resets the shear stress option and
 * picks a motion option from the type code. Each value is written with the Units that
 * ScUnitsManager resolves from the stored unit string.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;
import star.common.Boundary;
import star.common.ConstantScalarProfileMethod;
import star.common.ConstantVectorProfileMethod;
import star.common.ReferenceFrame;
import star.common.Units;
import star.common.WallBoundary;
import star.energy.AmbientTemperatureProfile;
import star.energy.HeatFluxProfile;
import star.energy.HeatTransferCoefficientProfile;
import star.energy.StaticTemperatureProfile;
import star.energy.WallThermalOption;
import star.flow.WallRotationProfile;
import star.flow.WallShearStressOption;
import star.flow.WallSlidingOption;
import star.flow.WallVelocityProfile;

/**
 * Integer codes 0 to 3 from getThermalType and getType select the thermal and motion setup; any
 * other code makes setupBoundaryParameters throw a NeoException.
 */
public class StarCadWallBoundary extends StarCadBoundaryType
{
  ///////////////////
  // Static Fields //
  ///////////////////

  private static final String _typeTag = "type";
  /**
   * Keys passed to the inherited lookups; each getter below reads exactly one of them, so a key
   * here must match the name under which that setting is stored.
   */
  private static final String _thermalTypeTag = "thermalType";
  private static final String _translationVelocityTag = "translationVelocity";
  private static final String _rotationVelocityTag = "rotationVelocity";
  private static final String _rotationOriginTag = "rotatationOrigin";
  private static final String _rotationAxisTag = "rotationAxis";
  private static final String _ambientTemperatureTag = "ambientTemperature";
  private static final String _fixedTemperatureTag = "fixedTemperature";
  private static final String _heatFluxTag = "heatFlux";
  private static final String _heatTransferCoefficientTag = "heatTransferCoefficient";
  private static final String _valueTag = "value";
  private static final String _unitTag = "unit";

  // Create a logging object
  private static ScPrinter _printer;

  /**
   * Runs once when the class loads, so one printer tagged wall is shared by every instance.
   */
  static
  {
    _printer = new ScPrinter("wall");
  }

  /////////////////
  // Constructor //
  /////////////////

  /**
   * @param key Primary Key for referencing the Object on the Server side.
   */
  public StarCadWallBoundary(ClientServerObjectKey key)
  {
    super(key);
  }

  ///////////////////////
  // Instance Methods  //
  ///////////////////////
  public Integer getType()
  {
    // Returned as an Integer; a null result makes the switch in setupBoundaryParameters throw
    // NullPointerException on unboxing rather than reach its NeoException default branch.
    return getInt(_typeTag);
  }

  public Integer getThermalType()
  {
    // Thermal code from 0 to 3, read only when the continuum solves temperature.
    return getInt(_thermalTypeTag);
  }

  public VectorWithUnit getTranslationVelocity()
  {
    return this.getVectorWithUnit(_translationVelocityTag);
  }

  public ValueWithUnit getRotationVelocity()
  {
    // Rotation speed is a single value with its own unit, separate from the origin and axis
    // vectors read below.
    return this.getValueWithUnit(_rotationVelocityTag);
  }

  public VectorWithUnit getRotationOrigin()
  {
    return this.getVectorWithUnit(_rotationOriginTag);
  }

  public VectorWithUnit getRotationAxis()
  {
    return this.getVectorWithUnit(_rotationAxisTag);
  }

  public ValueWithUnit getAmbientTemperature()
  {
    return this.getValueWithUnit(_ambientTemperatureTag);
  }

  public ValueWithUnit getFixedTemperature()
  {
    return this.getValueWithUnit(_fixedTemperatureTag);
  }

  public ValueWithUnit getHeatFlux()
  {
    return this.getValueWithUnit(_heatFluxTag);
  }

  public ValueWithUnit getHeatTransferCoefficient()
  {
    return this.getValueWithUnit(_heatTransferCoefficientTag);
  }

  public boolean isEmpty()
  {
    return false;
  } // can't be empty...

  @Override
  public Collection<Object> getChildren()
  {
    // The parent's children are copied into a new Vector, so callers can alter the returned
    // collection without changing the parent's.
    Vector<Object> keys = new Vector<Object>(super.getChildren());
    return keys;
  }

  @Override
  public void setupBoundaryType(Boundary ccmpBoundary)
  {
    // Only the boundary type is set here; the wall options and values are filled by
    // setupBoundaryParameters.
    ccmpBoundary.setBoundaryType(WallBoundary.class);
  }

  @Override
  public void setupBoundaryParameters(Boundary boundary, StarCadContinuum scContinuum)
  {
    _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: A");
    // Done first so that the WallThermalOption, WallShearStressOption and profile lookups below
    // act on a wall boundary's conditions and values.
    setupBoundaryType(boundary);
    // When the continuum does not solve temperature, the thermal settings are skipped entirely and
    // getThermalType is never read.
    if (scContinuum.getSolveTemperature())
    {
      // Each code selects a WallThermalOption index that differs from the code itself: 0 selects
      // 2, 1 selects 1, 2 selects 0, and 3 selects 3.
      switch (getThermalType())
      {
      case 0:
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Adiabatic");
        boundary.getConditions().get(WallThermalOption.class).setSelected(2);
        break;
      case 1:
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Fixed Temperature 1");
        boundary.getConditions().get(WallThermalOption.class).setSelected(1);
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Fixed Temperature 2");
        // The profile's method is cast to ConstantScalarProfileMethod, so it must already be a
        // constant profile or a ClassCastException is thrown.
        StaticTemperatureProfile staticTemperatureProfile = boundary.getValues().get(StaticTemperatureProfile.class);
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Fixed Temperature 3");
        ((ConstantScalarProfileMethod) staticTemperatureProfile.getMethod()).getQuantity().setValue(getFixedTemperature().getValue());
        // Value and units are set in two separate calls; for example, a stored value of 300 sets
        // the quantity's number to 300, and the unit string is resolved separately and applied to
        // the same quantity.
        Units units = ScUnitsManager.getUnits(getFixedTemperature().getUnit());
        ((ConstantScalarProfileMethod) staticTemperatureProfile.getMethod()).getQuantity().setUnits(units);
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Fixed Temperature 4");
        break;
      case 2:
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Heat Flux 1");
        boundary.getConditions().get(WallThermalOption.class).setSelected(0);
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Heat Flux 2");
        HeatFluxProfile heatFluxProfile = boundary.getValues().get(HeatFluxProfile.class);
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Heat Flux 3");
        ((ConstantScalarProfileMethod) heatFluxProfile.getMethod()).getQuantity().setValue(getHeatFlux().getValue());
        // Reuses the units variable declared in the fixed-temperature case, since all switch cases
        // share one scope; each case assigns it before use.
        units = ScUnitsManager.getUnits(getHeatFlux().getUnit());
        ((ConstantScalarProfileMethod) heatFluxProfile.getMethod()).getQuantity().setUnits(units);
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Heat Flux 4");
        break;
      case 3:
        // Code 3 fills two profiles, heat transfer coefficient and ambient temperature, each with
        // its own value and units.
        boundary.getConditions().get(WallThermalOption.class).setSelected(3);
        HeatTransferCoefficientProfile heatTransferCoefficientProfile = boundary.getValues().get(HeatTransferCoefficientProfile.class);
        ((ConstantScalarProfileMethod) heatTransferCoefficientProfile.getMethod()).getQuantity().setValue(getHeatTransferCoefficient().getValue());
        units = ScUnitsManager.getUnits(getHeatTransferCoefficient().getUnit());
        ((ConstantScalarProfileMethod) heatTransferCoefficientProfile.getMethod()).getQuantity().setUnits(units);
        AmbientTemperatureProfile ambientTemperatureProfile = boundary.getValues().get(AmbientTemperatureProfile.class);
        ((ConstantScalarProfileMethod) ambientTemperatureProfile.getMethod()).getQuantity().setValue(getAmbientTemperature().getValue());
        units = ScUnitsManager.getUnits(getAmbientTemperature().getUnit());
        ((ConstantScalarProfileMethod) ambientTemperatureProfile.getMethod()).getQuantity().setUnits(units);
        break;
      default:
        // getThermalType is read again only to put the bad code in the message; a stored 4 ends
        // the message with "Found 4".
        throw new NeoException("Bad Thermal Type for Wall Boundary.  Must be 0..3.  Found " + getThermalType());
      }

    }

    // flow conditions are only set up for material types other than 2
    if (scContinuum.getMaterialType() != 2)
    {
      _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: B");
      // Reset to index 0 before the motion switch; code 3 below then overrides it with index 1, so
      // this order decides the final shear option.
      boundary.getConditions().get(WallShearStressOption.class).setSelected(0);
      _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: C");
      // The motion code picks a WallSlidingOption index: 0 selects 0, 1 selects 1, and 2 selects
      // 3; code 3 leaves the sliding option untouched and changes the shear option instead.
      switch (getType())
      {
      case 0:
        _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: Stationary 1");
        boundary.getConditions().get(WallSlidingOption.class).setSelected(0);
        break;
      case 1:
        boundary.getConditions().get(WallSlidingOption.class).setSelected(1);
        // The translation velocity vector becomes the profile's constant, and its units are then
        // applied to the same method's quantity.
        WallVelocityProfile wallVelocityProfile = boundary.getValues().get(WallVelocityProfile.class);
        ((ConstantVectorProfileMethod) wallVelocityProfile.getMethod()).setConstant(getTranslationVelocity().getValue());
        Units velocityUnits = ScUnitsManager.getUnits(getTranslationVelocity().getUnit());
        ((ConstantVectorProfileMethod) wallVelocityProfile.getMethod()).getQuantity().setUnits(velocityUnits);
        break;
      case 2:
        boundary.getConditions().get(WallSlidingOption.class).setSelected(3);
        // The rotation axis is set without units; only the origin gets Units, taken from its own
        // unit string.
        ReferenceFrame referenceFrame = boundary.getValues().get(ReferenceFrame.class);
        Vector<Double> axis = getRotationAxis().getValue();
        referenceFrame.getAxisVector().setConstant(axis);
        Vector<Double> origin = getRotationOrigin().getValue();
        referenceFrame.getOriginVector().setConstant(origin);
        Units originUnits = ScUnitsManager.getUnits(getRotationOrigin().getUnit());
        referenceFrame.getOriginVector().setUnits(originUnits);
        WallRotationProfile wallRotationProfile = boundary.getValues().get(WallRotationProfile.class);
        Units rotationUnits = ScUnitsManager.getUnits(getRotationVelocity().getUnit());
        ((ConstantScalarProfileMethod) wallRotationProfile.getMethod()).getQuantity().setValue(getRotationVelocity().getValue());
        ((ConstantScalarProfileMethod) wallRotationProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(rotationUnits);
        break;
      case 3:
        _printer.print("boundary_1.getConditions().get(WallShearStressOption.class).setSelected(WallShearStressOption.SLIP)");
        boundary.getConditions().get(WallShearStressOption.class).setSelected(1);
        break;
      default:
        // As in the thermal switch, the type is read again only for the message text.
        throw new NeoException("Bad type for Wall Boundary.  Must be 0..3.  Found " + getType());
      }
      _printer.print("StarCadWallBoundary.setBoundaryPhysicsParameters: C");
    }
  }
}
