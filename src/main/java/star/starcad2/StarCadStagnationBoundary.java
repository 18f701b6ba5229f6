/*
 * Configures a boundary as a stagnation inlet from this object's stored values.
 * setupBoundaryParameters first switches the boundary to StagnationBoundary, then applies
 * turbulence and passive scalars through the superclass, and total temperature through the
 * override here. It then sets the constant total pressure and picks the flow direction option,
 * giving an explicit direction vector only when isDirectional is true. The printer lines F to P
 * mark progress through these steps in the log.
 */
package star.starcad2;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.common.Boundary;
import star.common.ConstantScalarProfileMethod;
import star.common.ConstantVectorProfileMethod;
import star.common.StagnationBoundary;
import star.common.Units;
import star.energy.TotalTemperatureProfile;
import star.flow.FlowDirectionOption;
import star.flow.FlowDirectionProfile;
import star.flow.TotalPressureProfile;

public class StarCadStagnationBoundary extends StarCadBoundaryType {

	private static final String _stagnationPressureTag  =  "stagnationPressure";
	private static final String _directionTag           =  "direction";
	private static final String _isDirectionalTag       =  "isDirectional";
	
	private static ScPrinter _printer = new ScPrinter("stagnation");
	
	public StarCadStagnationBoundary(ClientServerObjectKey key) {
		super(key);
	}
	
	@Override
	public void setupBoundaryType(Boundary ccmpBoundary) {
		ccmpBoundary.setBoundaryType(StagnationBoundary.class);
	}
	
	public boolean getIsDirectional() {
		return getBoolean(_isDirectionalTag);
	}
	
	public ValueWithUnit getStagnationPressure(){
		return getValueWithUnit(_stagnationPressureTag);
	}
	
	public Vector<Double> getDirection() {
		return getDoubleVector(_directionTag);
	}
	
	@Override
	protected void setupTemperature(Boundary ccmpBoundary, StarCadContinuum scContinuum) {
		if (scContinuum.getSolveTemperature()) {			            
			TotalTemperatureProfile totalTemperatureProfile = ((TotalTemperatureProfile)ccmpBoundary.getValues().get(TotalTemperatureProfile.class));
            Units ccmpUnits = ScUnitsManager.getUnits(this.getTemperature().getUnit());
            ((ConstantScalarProfileMethod)totalTemperatureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(ccmpUnits);
			((ConstantScalarProfileMethod)totalTemperatureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(this.getTemperature().getValue());
		}
	}                		
	
	@Override
	public void setupBoundaryParameters(Boundary ccmpBoundary, StarCadContinuum scContinuum) {
		// The boundary type is set first, so the superclass setups and the lookups below act on
		// the stagnation boundary.
		this.setupBoundaryType(ccmpBoundary);
		super.setupTurbulence(ccmpBoundary,scContinuum);
		this.setupTemperature(ccmpBoundary,scContinuum);
		super.setupPassiveScalar(ccmpBoundary,scContinuum);
		
		// The units are resolved up front and applied after the pressure value, on the same
		// constant method of the total pressure profile.
		Units ccmpUnits = ScUnitsManager.getUnits(this.getStagnationPressure().getUnit());
		_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - F");
        TotalPressureProfile totalPressureProfile = ((TotalPressureProfile)ccmpBoundary.getValues().get(TotalPressureProfile.class));
        _printer.print("StarCadStagnationBoundary.setupBoundaryParameters - G");
        ((ConstantScalarProfileMethod)totalPressureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(this.getStagnationPressure().getValue());
        _printer.print("StarCadStagnationBoundary.setupBoundaryParameters - H");
        ((ConstantScalarProfileMethod)totalPressureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(ccmpUnits);
        _printer.print("StarCadStagnationBoundary.setupBoundaryParameters - I");
    	// A directional inlet selects flow direction option 1 and writes the stored components as
    	// a constant vector. Otherwise option 0 is selected and no vector is set.
    	if (this.getIsDirectional()) {
        	_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - J");
        	// The Vector<Double> of components is wrapped in a DoubleVector as is, so its length
        	// and order pass straight to the profile.
        	Vector<Double> components = this.getDirection();
        	_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - K");
            ((FlowDirectionOption)ccmpBoundary.getConditions().get(FlowDirectionOption.class)).setSelected(1);
        	_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - L");
    		FlowDirectionProfile flowDirectionProfile = ((FlowDirectionProfile)ccmpBoundary.getValues().get(FlowDirectionProfile.class));
        	_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - M");
    		((ConstantVectorProfileMethod)flowDirectionProfile.getMethod()).getQuantity().setVector(new DoubleVector(components)); 
        	_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - N");
    	} else {
        	_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - O");
            ((FlowDirectionOption)ccmpBoundary.getConditions().get(FlowDirectionOption.class)).setSelected(0);
        	_printer.print("StarCadStagnationBoundary.setupBoundaryParameters - P");
    	}
	}
	
}
