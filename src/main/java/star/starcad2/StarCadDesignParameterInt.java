/*
 * Represents an integer CAD parameter whose live quantity is held by a
 * StarCadScalarFunctionProvider; the value, type and dimension accessors delegate to it. It also
 * stores two int value and unit pairs under four tags: the one received from CAD and the one at
 * the last update. isModified compares these pairs, converting through the simulation's units
 * manager when the unit strings differ.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.common.Dimensions;
import star.common.FieldFunctionTypeOption;
import star.common.ScalarPhysicalQuantity;
import star.common.ScalarPhysicalQuantityInput;
import star.common.Simulation;
import star.common.Units;
import star.common.UnitsManager;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;

/**
 * This class represents an integer parameter coming from the CAD side
 * A StarCadScalarFunctionProvider object is used to handle everything
 */
@StarBean(display="CAD Parameter Int Object", hint="CAD Clients CAD Parameter Object")
public class StarCadDesignParameterInt extends StarCadDesignParameter {
    
    /**
     * These tags name the same keys as in the double parameter, but here the values are read with
     * getInt.
     */
    private static final String _lastUpdatedValueTag = "lastUpdatedValue";
    private static final String _lastUpdatedUnitsTag = "lastUpdatedUnits";
    private static final String _valueFromCadTag = "paramValue";
    private static final String _unitsFromCadTag = "paramUnits";
    
    private static final String FUNCTION_PROVIDER = "FunctionProvider";

    public StarCadDesignParameterInt(ClientServerObjectKey k) {
        super(k);
    }
    
    @Deprecated
    public int getParamValue() {
        // The raw double is narrowed to int, so a stored 2.7 is returned as 2.
        return (int) getQuantity().getRawValue();
    }

    
    @Deprecated
    public void setParamValue(int i) {
        // The int is widened to double when written to the provider's quantity.
        getQuantity().setValue(i);
    }
    
    @Deprecated
    public String getParamUnits() {
        return getQuantity().getUnits().getPresentationName();
    }
    
    @Deprecated
    public void setParamUnits(String s) {
        // Finds units by name through the simulation owning this object, then applies them to the
        // provider's quantity.
        Simulation sim = Simulation.getInstance(this);
        Units u = sim.getUnitsManager().getUnits(s);
        getQuantity().setUnits(u);
    }
    
    @Override
    public StarCadScalarFunctionProvider getFunctionProvider() {
        return (StarCadScalarFunctionProvider) getClientServerObject(FUNCTION_PROVIDER);
    }
    
    @StarBeanProperty(display="Type",hint="Scalar CAD Parameter", readOnly=true)
    public FieldFunctionTypeOption.Type getTypeAsEnum() {
        return getFunctionProvider().getTypeAsEnum();
    }
    
    @StarBeanProperty(display="Value",hint="Scalar Quantity Value")
    public ScalarPhysicalQuantityInput getQuantityInput() {
        return getFunctionProvider().getQuantityInput();
    }
    
    public void setQuantityInput(ScalarPhysicalQuantityInput input) {
        getFunctionProvider().setQuantityInput(input);
    }
    
    public ScalarPhysicalQuantity getQuantity() {
        return getFunctionProvider().getQuantity();
    }
    
    @StarBeanProperty(display="Dimensions", hint="Physical Dimensions")
    public Dimensions getDimensions() {
        // Dimensions follow whatever units the provider's quantity currently has.
        return getFunctionProvider().getQuantity().getUnits().getDimensions();
    }
    
    public int getLastUpdatedValue() {
        return getInt(_lastUpdatedValueTag);
    }
    
    public String getLastUpdatedUnits() {
        return getString(_lastUpdatedUnitsTag);
    }
    
    private int getValueFromCad() {
        return getInt(_valueFromCadTag);
    }
    
    private String getUnitsFromCad() {
        return getString(_unitsFromCadTag);
    }
    
    @Override
    public boolean isModified() {
        // Equal ints with unit strings equal ignoring case count as unmodified, for example 5 "MM"
        // against 5 "mm". A changed int with the same unit string is modified without any
        // conversion.
        if (this.getValueFromCad() != this.getLastUpdatedValue() || !this.getUnitsFromCad().equalsIgnoreCase(this.getLastUpdatedUnits())) {
            if (!this.getUnitsFromCad().equalsIgnoreCase(this.getLastUpdatedUnits())) {
                StarCadDocument sDoc = this.getStarCadDocument();
                if (sDoc != null) {
                    Simulation sim = sDoc.getSimulation();
                    if (sim != null) {
                        UnitsManager uMan = sim.getUnitsManager();
                        Units currentUnits = uMan.hasUnits(this.getUnitsFromCad());
                        if (currentUnits != null) {
                            // The int values are widened to double for convertInput. Each is
                            // converted with its own units, and exactly equal results mean only
                            // the unit label changed.
                            double currentVal = currentUnits.convertInput(this.getValueFromCad());
                            Units lastUpdatedUnits = uMan.hasUnits(this.getLastUpdatedUnits());
                            if (lastUpdatedUnits != null) {
                                double lastUpdatedVal = lastUpdatedUnits.convertInput(this.getLastUpdatedValue());
                                if (currentVal == lastUpdatedVal) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            // Reached when the value changed under the same units, when the document, simulation
            // or either unit is not found, or when the converted values differ.
            return true;
        } else {
            return false;
        }
    }
    
}
