/*
 * Copies boundary-condition settings stored on a CAD-side object onto a simulation Boundary.
 * Getters read a ValueWithUnit for each tag. Each protected setup helper first checks a flag on
 * the StarCadContinuum. Only when that physics is solved does it fetch the matching profile from
 * the boundary's values and write into its constant method. Subclasses implement setupBoundaryType
 * and setupBoundaryParameters, which have access to these helpers.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.common.Boundary;
import star.common.ConstantArrayProfileMethod;
import star.common.ConstantScalarProfileMethod;
import star.common.Units;
import star.energy.StaticTemperatureProfile;
import star.keturb.KeTurbSpecOption;
import star.passivescalar.PassiveScalarProfile;
import star.turbulence.TurbulenceIntensityProfile;
import star.turbulence.TurbulentLengthScaleProfile;

/**
 * This abstract class describes a type of boundary
 */
public abstract class StarCadBoundaryType extends StarCadObject {
    
    /**
     * Keys into this object's stored values; the getters pass them to getClientServerObject or
     * getValueWithUnit, so each must match the key the value was stored under.
     */
    private static final String _boundaryTag = "boundary";
    private static final String _turbulentIntensityTag = "turbulentIntensity";
    private static final String _turbulentLengthTag = "turbulentLength";
    private static final String _temperatureTag = "temperature";
    private static final String _passiveScalarTag = "scalar";
    
    /**
     * One static printer serves every boundary type; it emits the lettered progress markers in
     * setupPassiveScalar and setupTurbulence.
     */
    private static ScPrinter _printer = new ScPrinter("boundarytype");
    
    public StarCadBoundaryType(ClientServerObjectKey k) {
        super(k);
    }
    
    /**
     * Cast to StarCadBoundary, so the object stored under the boundary tag must be of that type.
     */
    public StarCadBoundary getStarCadBoundary() {
        return (StarCadBoundary) getClientServerObject(_boundaryTag);
    }
    
    public ValueWithUnit getTurbulentIntensity() {
        return getValueWithUnit(_turbulentIntensityTag);
    }
    
    public ValueWithUnit getTurbulentLength() {
        return getValueWithUnit(_turbulentLengthTag);
    }
    
    public ValueWithUnit getTemperature() {
        return getValueWithUnit(_temperatureTag);
    }
    
    public ValueWithUnit getPassiveScalar() {
        return getValueWithUnit(_passiveScalarTag);
    }
    
    /**
     * Does nothing unless the continuum solves a passive scalar. It then writes a one-element
     * array holding getPassiveScalar's value into the ConstantArrayProfileMethod of the
     * PassiveScalarProfile. No unit is applied, unlike temperature and turbulence.
     */
    protected void setupPassiveScalar(Boundary b, StarCadContinuum c) {
        _printer.print("StarCadBoundaryType.setupPassiveScalar: A");
        if (c.getSolvePassiveScalar() == true) {
            _printer.print("StarCadBoundaryType.setupPassiveScalar: B");
            PassiveScalarProfile pScalProfile = (PassiveScalarProfile) b.getValues().get(PassiveScalarProfile.class);
            _printer.print("StarCadBoundaryType.setupPassiveScalar: D");
            ((ConstantArrayProfileMethod) pScalProfile.getMethod(ConstantArrayProfileMethod.class)).getQuantity().setArray(new DoubleVector(new double[] {getPassiveScalar().getValue()}));
            _printer.print("StarCadBoundaryType.setupPassiveScalar: E");
        }
    }
    
    /**
     * Acts only for turbulent continua: it selects KeTurbSpecOption entry 1, then fills the
     * length-scale and intensity profiles. Both profile methods are cast to
     * ConstantScalarProfileMethod.
     */
    protected void setupTurbulence(Boundary b, StarCadContinuum c) {
        if (c.getIsTurbulent() == true) {
            KeTurbSpecOption tso = (KeTurbSpecOption) b.getConditions().get(KeTurbSpecOption.class);
            // The unit string from CAD is mapped to simulation Units before any profile is
            // touched. It is applied only to the length scale; intensity receives a bare value.
            Units lengthScaleUnits = ScUnitsManager.getUnits(this.getTurbulentLength().getUnit());
            // option 1: specify by turbulence intensity and length scale
            tso.setSelected(1);
            
            TurbulentLengthScaleProfile lengthScale = (TurbulentLengthScaleProfile) b.getValues().get(TurbulentLengthScaleProfile.class);
            _printer.print("StarCadBoundaryType.setTurbulence: J");
            ((ConstantScalarProfileMethod) lengthScale.getMethod()).getQuantity().setUnits(lengthScaleUnits);
            _printer.print("StarCadBoundaryType.setTurbulence: K");
            ((ConstantScalarProfileMethod) lengthScale.getMethod()).getQuantity().setValue(this.getTurbulentLength().getValue());
            _printer.print("StarCadBoundaryType.setTurbulence: L");
            TurbulenceIntensityProfile intensity = (TurbulenceIntensityProfile) b.getValues().get(TurbulenceIntensityProfile.class);
            _printer.print("StarCadBoundaryType.setTurbulence: M");
            ((ConstantScalarProfileMethod) intensity.getMethod()).getQuantity().setValue(this.getTurbulentIntensity().getValue());
            _printer.print("StarCadBoundaryType.setTurbulence: N");
        }
    }
    
    /**
     * Skipped when the continuum does not solve temperature. Otherwise it sets the
     * StaticTemperatureProfile's constant quantity to the CAD unit first, then to the CAD value.
     */
    protected void setupTemperature(Boundary b, StarCadContinuum c) {
        if (c.getSolveTemperature() == true ) {
            StaticTemperatureProfile temperature = (StaticTemperatureProfile) b.getValues().get(StaticTemperatureProfile.class);
            Units ccmpUnits = ScUnitsManager.getUnits(this.getTemperature().getUnit());
            ((ConstantScalarProfileMethod) temperature.getMethod()).getQuantity().setUnits(ccmpUnits);
            ((ConstantScalarProfileMethod) temperature.getMethod()).getQuantity().setValue(this.getTemperature().getValue());        
        }
    }
    
    /**
     * Subclasses supply the boundary type and its parameters. Only the parameter step receives the
     * continuum, which the helpers above need for their flags.
     */
    public abstract void setupBoundaryType(Boundary b);
    public abstract void setupBoundaryParameters(Boundary b, StarCadContinuum c);
}
