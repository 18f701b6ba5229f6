/*
 * Reads one continuum's settings from its stored client-server properties and applies them to a
 * simulation physics continuum. setupCcmpContinuum drives the whole path in a fixed order. It gets
 * or creates the continuum, switches models on or off, fills material properties, reference values
 * and initial conditions, attaches regions, pushes settings to boundaries and finally sets solver
 * relaxation factors. The created continuum is cached under the physicsContinuum tag, so later
 * calls reuse the same object. Material properties are read back through models that selectModels
 * must already have enabled, so that step has to run first.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.ConstantScalarProfileMethod;
import star.common.ConstantVectorProfileMethod;
import star.common.Continuum;
import star.common.Model;
import star.common.PhysicsContinuum;
import star.common.Region;
import star.common.Simulation;
import star.common.SteadyModel;
import star.common.Units;
import star.energy.ConstantSpecificHeat;
import star.energy.MinimumAllowableTemperature;
import star.energy.SpecificHeatProperty;
import star.energy.StaticTemperatureProfile;
import star.energy.ThermalConductivityProperty;
import star.flow.ConstantDensityModel;
import star.flow.ConstantDensityProperty;
import star.flow.DynamicViscosityProperty;
import star.flow.Gravity;
import star.flow.GravityModel;
import star.flow.IdealGasModel;
import star.flow.InitialPressureProfile;
import star.flow.LaminarModel;
import star.flow.ReferencePressure;
import star.flow.VelocityProfile;
import star.keturb.KEpsilonTurbulence;
import star.keturb.KeTurbSolver;
import star.keturb.KeTurbSpecOption;
import star.keturb.KeTwoLayerAllYplusWallTreatment;
import star.keturb.RkeTwoLayerTurbModel;
import star.material.ConstantMaterialPropertyMethod;
import star.material.Gas;
import star.material.Liquid;
import star.material.Material;
import star.material.MolecularWeightProperty;
import star.material.SingleComponentGasModel;
import star.material.SingleComponentLiquidModel;
import star.material.Solid;
import star.material.SolidModel;
import star.metrics.ThreeDimensionalModel;
import star.passivescalar.PassiveScalarManager;
import star.passivescalar.PassiveScalarMaterial;
import star.passivescalar.PassiveScalarModel;
import star.segregatedenergy.SegregatedEnergySolver;
import star.segregatedenergy.SegregatedFluidTemperatureModel;
import star.segregatedenergy.SegregatedSolidEnergyModel;
import star.segregatedflow.SegregatedFlowModel;
import star.turbulence.RansTurbulenceModel;
import star.turbulence.TurbulenceIntensityProfile;
import star.turbulence.TurbulentLengthScaleProfile;
import star.turbulence.TurbulentModel;
import star.walldistance.WallDistanceModel;

/**
 * Client-side object whose stored properties describe one continuum. Nearly every getter is a
 * single keyed read of one of those properties.
 */
public class StarCadContinuum extends StarCadObject {
    
    /**
     * Each tag is the key passed to getBoolean, getString, getInt, getValueWithUnit,
     * getVectorWithUnit or getClientServerObject. Changing a string changes which stored value is
     * found.
     */
    private static final String _regionsTag = "regions";
    private static final String _isTurbulentTag = "isTurbulent";
    private static final String _solveTemperatureTag = "solveTemp";
    private static final String _solvePassiveScalarTag = "solvePassiveScalar";
    private static final String _useConstantDensityTag = "useConstantDensity";
    private static final String _materialnameTag = "materialname";
    private static final String _materialTypeTag = "materialType";
    private static final String _densityTag = "density";
    private static final String _molecWeightTag = "molecWeight";
    private static final String _specHeatTag = "specHeat";
    private static final String _molecViscosityTag = "molecViscosity";
    private static final String _conductivityTag = "conductivity";
    private static final String _enableBuoyancyTag = "enableBuoyancy";
    private static final String _referencePressureTag = "referencePressure";
    private static final String _referenceTemperatureTag = "referenceTemperature";
    private static final String _referenceDensityTag = "referenceDensity";
    private static final String _referenceVelocityTag = "referenceVelocity";
    private static final String _referenceAreaTag = "referenceArea";
    private static final String _initialPressureTag = "initialPressure";
    private static final String _initialTemperatureTag = "initialTemperature";
    private static final String _initialTurbIntensityTag = "initialTurbIntensity";
    private static final String _initialTurbLengthTag = "initialTurbLength";
    private static final String _initialVelocityTag = "initialVelocity";
    /**
     * Unlike the other tags, this one is also written. getPhysicsContinuum stores the continuum it
     * creates under this key, and disableAllPhysicsModels reads it back.
     */
    private static final String _physicsContinuumTag = "physicsContinuum";
    private static final String _isGravityTag= "isGravity";
    private static final String _gravityAccelerationTag = "gravityAcceleration";    
    private static final String _gravityVectorTag = "gravityVector";    

    /**
     * Static, so every instance writes its trace messages through the same "continuum" printer.
     */
    private static ScPrinter _printer = new ScPrinter ("continuum");

    /**
     * Only forwards the key to StarCadObject; all state lives in the properties reached through
     * that key.
     */
    public StarCadContinuum(ClientServerObjectKey key) {
        super(key);
        _printer.print("Created StarCadContinuum on client");
    }

    /**
     * The child stored under the regions tag is cast directly, so any other object type there
     * fails with a ClassCastException.
     */
    public StarCadRegionManager getStarCadRegions () {
        return (StarCadRegionManager)this.getClientServerObject(StarCadContinuum._regionsTag);
    }

    /**
     * Copies the parent's children into a new Vector and inserts the region manager at index 0, so
     * callers see regions ahead of every other child. The collection returned by super is not
     * modified.
     */
    public Collection<Object> getChildren () {
        final Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(0, this.getStarCadRegions());
        return keys;
    }

    /**
     * Reports non-empty unconditionally, whatever regions or properties are present.
     */
    public boolean isEmpty () {
        return false;
    }

    public boolean getIsTurbulent () {
        return this.getBoolean(StarCadContinuum._isTurbulentTag);
    }

    public boolean getIsGravity () {
        return this.getBoolean(StarCadContinuum._isGravityTag);
    }

    public ValueWithUnit getGravityAcceleration () {
        return this.getValueWithUnit(StarCadContinuum._gravityAccelerationTag);
    }

    public VectorWithUnit getGravityVector () {
        return this.getVectorWithUnit(StarCadContinuum._gravityVectorTag);
    }

    public boolean getSolveTemperature () {
        return this.getBoolean(StarCadContinuum._solveTemperatureTag);
    }

    public boolean getSolvePassiveScalar () {
        return this.getBoolean(StarCadContinuum._solvePassiveScalarTag);
    }

    public boolean getUseConstantDensity () {
        return this.getBoolean(StarCadContinuum._useConstantDensityTag);
    }

    public String getMaterialName () {
        return this.getString(StarCadContinuum._materialnameTag);
    }

    /**
     * Integer code checked by the methods below: 0 gas, 1 liquid, 2 solid. Any other value makes
     * all three getIsX checks false, and setMaterialProperties then throws.
     */
    public int getMaterialType () {
        return this.getInt(StarCadContinuum._materialTypeTag);
    }

    public boolean getIsGasMaterial () {
        return (this.getMaterialType() == 0);//Gas
    }

    public boolean getIsLiquidMaterial () {
        return (this.getMaterialType() == 1);//Liquid
    }

    public boolean getIsSolidMaterial () {
        return (this.getMaterialType() == 2);//Solid
    }

    /**
     * True for codes 0 and 1 only; a solid or an unknown code gives false.
     */
    public boolean getIsFluidMaterial () {
        return getIsGasMaterial() || getIsLiquidMaterial();
    }

    /**
     * Used for liquids and constant-density gases in setFluidMaterialProperties, and for solids
     * only when temperature is solved.
     */
    public ValueWithUnit getDensity () {
        return this.getValueWithUnit(StarCadContinuum._densityTag);
    }

    /**
     * Applied only on the variable-density gas path in setFluidMaterialProperties.
     */
    public ValueWithUnit getMolecularWeight () {
        return this.getValueWithUnit(StarCadContinuum._molecWeightTag);
    }

    public ValueWithUnit getSpecificHeat () {
        return this.getValueWithUnit(StarCadContinuum._specHeatTag);
    }

    public ValueWithUnit getMolecularViscosity () {
        return this.getValueWithUnit(StarCadContinuum._molecViscosityTag);
    }

    public ValueWithUnit getConductivity () {
        return this.getValueWithUnit(StarCadContinuum._conductivityTag);
    }

    public boolean getEnableBoyancy () {
        return this.getBoolean(StarCadContinuum._enableBuoyancyTag);
    }
    
    /**
     * Applied in setReferenceValues only when the material type is not 2 (solid).
     */
    public ValueWithUnit getReferencePressure () {
        return this.getValueWithUnit(StarCadContinuum._referencePressureTag);
    }

    public ValueWithUnit getReferenceTemperature () {
        return this.getValueWithUnit(StarCadContinuum._referenceTemperatureTag);
    }

    public ValueWithUnit getReferenceDensity () {
        return this.getValueWithUnit(StarCadContinuum._referenceDensityTag);
    }

    public ValueWithUnit getReferenceVelocity () {
        return this.getValueWithUnit(StarCadContinuum._referenceVelocityTag);
    }

    public ValueWithUnit getReferenceArea () {
        return this.getValueWithUnit(StarCadContinuum._referenceAreaTag);
    }

    public ValueWithUnit getInitialPressure () {
        return this.getValueWithUnit(StarCadContinuum._initialPressureTag);
    }

    public ValueWithUnit getInitialTemperature () {
        return this.getValueWithUnit(StarCadContinuum._initialTemperatureTag);
    }

    /**
     * setInitialConditions uses only this value, without its unit. The turbulent length below gets
     * both unit and value.
     */
    public ValueWithUnit getInitialTurbIntensity () {
        return this.getValueWithUnit(StarCadContinuum._initialTurbIntensityTag);
    }

    public ValueWithUnit getInitialTurbLength () {
        return this.getValueWithUnit(StarCadContinuum._initialTurbLengthTag);
    }

    /**
     * The whole vector is passed to setConstant on the initial velocity profile, with the unit set
     * first.
     */
    public VectorWithUnit getInitialVelocity () {
        return this.getVectorWithUnit(StarCadContinuum._initialVelocityTag);
    }

    /**
     * Both helpers delegate to scUtility with the same arguments. disableModel is public, while
     * enableModel can be called only inside this class.
     */
    public <T extends Model> void disableModel (final Continuum continuum, final Class<T> aClass) {
        scUtility.disableModel(continuum, aClass);
    }

    private <T extends Model> void enableModel (final Continuum continuum, final Class<T> aClass) {
        scUtility.enableModel(continuum, aClass);
    }

    /**
     * Trace only; prints every category key of the property and then each model name in the string
     * vector stored under that key. The continuum is not changed.
     */
    private void dumpModels (final NeoProperty p, final String title) {
        StarCadContinuum._printer.print ("Models for " + title);
        for (Iterator it = p.getKeys().iterator(); it.hasNext();) {
            final String category = (String)it.next();
            StarCadContinuum._printer.print ("  Category: " + category);
            final Vector<String> options = p.getVector(category);
            for (final String model : options) {
                StarCadContinuum._printer.print("      Model: " + model);
            }
        }
    }

    /**
     * Prints the default, required and optional model sets of the continuum, each under its own
     * title, as a snapshot before selectModels changes anything.
     */
    private void dumpModels (final Continuum continuum) {
        final NeoProperty defaultModels = continuum.getDefaultModelsToEnable();
        final NeoProperty requiredModels = continuum.getRequiredModels();
        final NeoProperty optionalModels = continuum.getOptionalModels();
        continuum.getEnabledModels();
        dumpModels(defaultModels, "defaultModels");
        dumpModels(requiredModels, "requiredModels");
        dumpModels(optionalModels, "optionalModels");
    }

    /**
     * Switches models according to material type, turbulence, temperature, passive scalar and
     * gravity flags. Within each branch the competing model is disabled before its alternative is
     * enabled, for example SingleComponentLiquidModel before SingleComponentGasModel.
     */
    private void selectModels (final PhysicsContinuum physicsContinuum, final StarCadSolutionSettings scSettings) {
        this.dumpModels(physicsContinuum);
        _printer.print("selectModels: A");

        // Enabled for every material code, including unknown ones, which get nothing else from
        // this method.
        enableModel(physicsContinuum, ThreeDimensionalModel.class);
        enableModel(physicsContinuum, SteadyModel.class);
        
        final int solveOrder = scSettings.getSolverOrder();
        // Solver order 1 maps to selected index 0; every other order, e.g. 2, maps to index 1. The
        // same index is applied to the flow, turbulence and fluid temperature models below.
        final int upwindOption = (solveOrder == 1) ? 0 : 1; //One or two

        if (this.getIsFluidMaterial()) {
            disableModel(physicsContinuum, SolidModel.class);
            disableModel(physicsContinuum, SegregatedSolidEnergyModel.class);
            if (this.getIsGasMaterial()) {
                disableModel(physicsContinuum, SingleComponentLiquidModel.class);
                enableModel(physicsContinuum, SingleComponentGasModel.class);
            }
            else {
                disableModel(physicsContinuum, SingleComponentGasModel.class);
                enableModel(physicsContinuum, SingleComponentLiquidModel.class);
            }
            enableModel(physicsContinuum, SegregatedFlowModel.class);
            // hasModel can return null, so the upwind option is set only when the flow model is
            // actually present. The turbulence and temperature models below are fetched with
            // getModel and used without a null check, right after being enabled.
            final SegregatedFlowModel segregatedFlowModel = (SegregatedFlowModel)physicsContinuum.getModelManager().hasModel(SegregatedFlowModel.class);
            if(segregatedFlowModel != null) {
                segregatedFlowModel.getUpwindOption().setSelected(upwindOption); 
            }

            // Turbulent fluid: LaminarModel goes off first, then the k-epsilon chain ending in
            // RkeTwoLayerTurbModel and KeTwoLayerAllYplusWallTreatment is enabled together with
            // WallDistanceModel.
            if (this.getIsTurbulent()) {
                _printer.print("selectModels: B");
                disableModel(physicsContinuum, LaminarModel.class);
                _printer.print("selectModels: B.1");
                enableModel(physicsContinuum, TurbulentModel.class);
                enableModel(physicsContinuum, RansTurbulenceModel.class);
                enableModel(physicsContinuum, KEpsilonTurbulence.class);
                enableModel(physicsContinuum, RkeTwoLayerTurbModel.class);
                enableModel(physicsContinuum, KeTwoLayerAllYplusWallTreatment.class);
                enableModel(physicsContinuum, WallDistanceModel.class);
                final RkeTwoLayerTurbModel rkeTwoLayerTurbModel = (RkeTwoLayerTurbModel)physicsContinuum.getModelManager().getModel(RkeTwoLayerTurbModel.class);
                rkeTwoLayerTurbModel.getUpwindOption().setSelected(upwindOption); 
            }
            else {
                // Laminar fluid: all six turbulence-related models, wall distance included, are
                // disabled before LaminarModel is enabled.
                _printer.print("selectModels: C");
                disableModel(physicsContinuum, WallDistanceModel.class);
                disableModel(physicsContinuum, TurbulentModel.class);
                disableModel(physicsContinuum, RansTurbulenceModel.class);
                disableModel(physicsContinuum, KEpsilonTurbulence.class);
                disableModel(physicsContinuum, RkeTwoLayerTurbModel.class);
                disableModel(physicsContinuum, KeTwoLayerAllYplusWallTreatment.class);
                _printer.print("selectModels: C.1");
                enableModel(physicsContinuum, LaminarModel.class);
            }

            // When temperature is solved, the fluid temperature model is enabled and given the
            // same upwind index as the flow model.
            if (this.getSolveTemperature()) {
                enableModel(physicsContinuum, SegregatedFluidTemperatureModel.class);
                final SegregatedFluidTemperatureModel sft = (SegregatedFluidTemperatureModel)physicsContinuum.getModelManager().getModel(SegregatedFluidTemperatureModel.class);
                sft.getUpwindOption().setSelected(upwindOption); 
            }
            else {
                disableModel(physicsContinuum, SegregatedFluidTemperatureModel.class);
            }
            
            // A passive scalar material is created only when the manager has none. A second setup
            // run finds a size of 1 and adds no duplicate.
            if (this.getSolvePassiveScalar()) {
                enableModel(physicsContinuum, PassiveScalarModel.class);                
                final PassiveScalarModel p = (PassiveScalarModel)physicsContinuum.getModelManager().getModel(PassiveScalarModel.class);
                final PassiveScalarManager passiveScalarManager = p.getPassiveScalarManager();
                final Collection<PassiveScalarMaterial> pMatColl = passiveScalarManager.getPassiveScalarMaterials();
                if (pMatColl.size() == 0) {
                    passiveScalarManager.createPassiveScalarMaterial(PassiveScalarMaterial.class);
                }
            }
            else {
                disableModel(physicsContinuum, PassiveScalarModel.class);
            }
            
            // Gravity also enables SegregatedFluidTemperatureModel. Because this block runs after
            // the temperature block, gravity on with solveTemperature off leaves that model
            // enabled, and its upwind option is not set on that path.
            if (this.getIsGravity()) {
                enableModel(physicsContinuum, GravityModel.class);                
                enableModel(physicsContinuum, SegregatedFluidTemperatureModel.class);                
            }
            else {
                disableModel(physicsContinuum, GravityModel.class);
            }
        }
        else if (this.getIsSolidMaterial()) {
            disableModel(physicsContinuum, SingleComponentGasModel.class);
            disableModel(physicsContinuum, SingleComponentLiquidModel.class);
            disableModel(physicsContinuum, SegregatedFlowModel.class);
            disableModel(physicsContinuum, WallDistanceModel.class);
            disableModel(physicsContinuum, TurbulentModel.class);
            disableModel(physicsContinuum, RansTurbulenceModel.class);
            disableModel(physicsContinuum, KEpsilonTurbulence.class);
            disableModel(physicsContinuum, RkeTwoLayerTurbModel.class);
            disableModel(physicsContinuum, KeTwoLayerAllYplusWallTreatment.class);
            disableModel(physicsContinuum, SegregatedFluidTemperatureModel.class);
            disableModel(physicsContinuum, LaminarModel.class);
            enableModel(physicsContinuum, SolidModel.class);
            if (this.getSolveTemperature()) {
                    enableModel(physicsContinuum, SegregatedSolidEnergyModel.class);
            }
            else {
                disableModel(physicsContinuum, SegregatedSolidEnergyModel.class);
            }
        }
    }
    
    /**
     * Dispatches on the material code. Any value other than 0, 1 or 2 throws a NeoException
     * carrying the value found, for example "Found 3".
     */
    private void setMaterialProperties (final Simulation simulation, final PhysicsContinuum physicsContinuum) {
        switch (this.getMaterialType()) {
        case 0://Gas
            this.setGasMaterialProperties(simulation, physicsContinuum);
            break;
        case 1://Liquid
            this.setLiquidMaterialProperties(simulation, physicsContinuum);
            break;
        case 2://Solid
            this.setSolidMaterialProperties(simulation, physicsContinuum);
            break;
        default:
            throw new NeoException("Bad Material Type.  Must be 0, 1, 2: Found " + this.getMaterialType());
        }
    }

    /**
     * Reads the Solid through SolidModel, so SolidModel must already be enabled by selectModels.
     * Without temperature solving, only the name and ConstantDensityModel are applied; density,
     * specific heat and conductivity are written only when temperature is solved.
     */
    private void setSolidMaterialProperties (final Simulation simulation, final PhysicsContinuum physicsContinuum) {
        this.disableModel(physicsContinuum, IdealGasModel.class);

        final SolidModel solidModel = (SolidModel)physicsContinuum.getModelManager().getModel(SolidModel.class);
        final Solid solid = (Solid)solidModel.getMaterial();

        setPresentationName(solid, this.getMaterialName());

        enableModel(physicsContinuum, ConstantDensityModel.class);
        if (this.getSolveTemperature()) {
            ConstantMaterialPropertyMethod constantMaterialPropertyMethod = (ConstantMaterialPropertyMethod) solid.getMaterialProperties()
                    .getMaterialProperty(ConstantDensityProperty.class).getMethod();
            final Units densityUnit = ScUnitsManager.getUnits(this.getDensity().getUnit());
            constantMaterialPropertyMethod.getQuantity().setUnits(densityUnit);
            constantMaterialPropertyMethod.getQuantity().setValue(this.getDensity().getValue());

            final ConstantSpecificHeat constantSpecificHeat = (ConstantSpecificHeat)solid.getMaterialProperties()
                    .getMaterialProperty(SpecificHeatProperty.class).getMethod();
            final Units specificHeatUnit = ScUnitsManager.getUnits(this.getSpecificHeat().getUnit());
            constantSpecificHeat.getQuantity().setValue(this.getSpecificHeat().getValue());
            constantSpecificHeat.getQuantity().setUnits(specificHeatUnit);
            
            constantMaterialPropertyMethod = (ConstantMaterialPropertyMethod) solid.getMaterialProperties()
                    .getMaterialProperty(ThermalConductivityProperty.class).getMethod();
            final Units conductivityUnit = ScUnitsManager.getUnits(this.getConductivity().getUnit());
            constantMaterialPropertyMethod.getQuantity().setValue(this.getConductivity().getValue());
            constantMaterialPropertyMethod.getQuantity().setUnits(conductivityUnit);
        }
    }

    /**
     * Chooses between constant density and ideal gas before the shared fluid properties are
     * written, so the property set those models expose is in place first.
     */
    private void setGasMaterialProperties (final Simulation simulation, final PhysicsContinuum physicsContinuum) {
        final SingleComponentGasModel singleComponentGasModel = (SingleComponentGasModel)physicsContinuum.getModelManager().getModel(SingleComponentGasModel.class);
        final Gas material = (Gas)singleComponentGasModel.getMaterial();

        if (this.getUseConstantDensity()) {
            disableModel(physicsContinuum, IdealGasModel.class);
            enableModel(physicsContinuum, ConstantDensityModel.class);
        }
        else {
            disableModel(physicsContinuum, ConstantDensityModel.class);
            enableModel(physicsContinuum, IdealGasModel.class);
            // The ideal gas path turns on the fluid temperature model even when solveTemperature
            // is false. Since this runs after selectModels, it overrides the disable done there.
            enableModel(physicsContinuum, SegregatedFluidTemperatureModel.class);
        }

        this.setFluidMaterialProperties(simulation, physicsContinuum, material);
}

    /**
     * Liquids always use constant density; the ideal gas model is switched off regardless of
     * useConstantDensity.
     */
    private void setLiquidMaterialProperties (final Simulation simulation, final PhysicsContinuum physicsContinuum) {
        this.disableModel(physicsContinuum, IdealGasModel.class);
 
        final SingleComponentLiquidModel singleComponentLiquidModel = (SingleComponentLiquidModel)physicsContinuum.getModelManager().getModel(SingleComponentLiquidModel.class);    
        enableModel(physicsContinuum, ConstantDensityModel.class);

        final Liquid material = (Liquid)singleComponentLiquidModel.getMaterial();
        this.setFluidMaterialProperties(simulation, physicsContinuum, material);
    }

    /**
     * Writes the material name and then constant property values, each unit taken from the stored
     * unit name via ScUnitsManager. Example: a gas with useConstantDensity false and
     * solveTemperature false gets molecular weight, viscosity, specific heat and conductivity, but
     * no density.
     */
    private void setFluidMaterialProperties (final Simulation simulation, final PhysicsContinuum physicsContinuum, final Material material) {
        setPresentationName(material, this.getMaterialName());
        
        // Molecular weight is written only for a variable-density non-liquid. A liquid with
        // useConstantDensity false still takes the density branch, matching the
        // ConstantDensityModel enabled for liquids.
        if(this.getUseConstantDensity() == false && this.getMaterialType() != 1)      {
            final ConstantMaterialPropertyMethod constantMaterialPropertyMethod = (ConstantMaterialPropertyMethod) material.getMaterialProperties()
                    .getMaterialProperty(MolecularWeightProperty.class).getMethod();
            final Units MolecularWeightUnit = ScUnitsManager.getUnits(this.getMolecularWeight().getUnit());
            constantMaterialPropertyMethod.getQuantity().setUnits(MolecularWeightUnit);
            constantMaterialPropertyMethod.getQuantity().setValue(this.getMolecularWeight().getValue());
        } 
        else {
            ConstantMaterialPropertyMethod constantMaterialPropertyMethod = (ConstantMaterialPropertyMethod) material.getMaterialProperties()
                    .getMaterialProperty(ConstantDensityProperty.class).getMethod();
            final Units densityUnit = ScUnitsManager.getUnits(this.getDensity().getUnit());
            constantMaterialPropertyMethod.getQuantity().setUnits(densityUnit);
            constantMaterialPropertyMethod.getQuantity().setValue(this.getDensity().getValue());
        }

        // Dynamic viscosity is written on every fluid path.
        ConstantMaterialPropertyMethod constantMaterialPropertyMethod = (ConstantMaterialPropertyMethod) material.getMaterialProperties()
                .getMaterialProperty(DynamicViscosityProperty.class).getMethod();
        final Units viscosityUnit = ScUnitsManager.getUnits(this.getMolecularViscosity().getUnit());
        constantMaterialPropertyMethod.getQuantity().setUnits(viscosityUnit);
        constantMaterialPropertyMethod.getQuantity().setValue(this.getMolecularViscosity().getValue());

        // Also true whenever density is variable. Example: a gas with useConstantDensity false and
        // no temperature solving still gets specific heat and conductivity, as the ideal gas path
        // enabled the temperature model.
        if (this.getSolveTemperature() || !this.getUseConstantDensity()) {
            final ConstantSpecificHeat constantSpecificHeat = (ConstantSpecificHeat) material.getMaterialProperties()
                    .getMaterialProperty(SpecificHeatProperty.class).getMethod();
            final Units specificHeatUnit = ScUnitsManager.getUnits(this.getSpecificHeat().getUnit());
            constantSpecificHeat.getQuantity().setValue(this.getSpecificHeat().getValue());
            constantSpecificHeat.getQuantity().setUnits(specificHeatUnit);
            
            constantMaterialPropertyMethod = (ConstantMaterialPropertyMethod) material.getMaterialProperties()
                    .getMaterialProperty(ThermalConductivityProperty.class).getMethod();
            final Units conductivityUnit = ScUnitsManager.getUnits(this.getConductivity().getUnit());
            constantMaterialPropertyMethod.getQuantity().setValue(this.getConductivity().getValue());
            constantMaterialPropertyMethod.getQuantity().setUnits(conductivityUnit);
        }

        if (this.getIsTurbulent()) {
        }
    }

    /**
     * Writes continuum reference values. Each block is gated by its own flag, so a value whose
     * flag is off keeps whatever the continuum already held.
     */
    private void setReferenceValues (final Simulation simulation, final PhysicsContinuum physicsContinuum) {
        if (this.getSolveTemperature()) {
            final MinimumAllowableTemperature minimumTemperature = (MinimumAllowableTemperature)physicsContinuum.getReferenceValues().get(MinimumAllowableTemperature.class);
            // Sets 1.0 without setting units, so it is read in whatever units the quantity already
            // carries.
            minimumTemperature.setValue(1.0);//Prevent negative 
        }
        // Reference pressure is skipped for solids (code 2) but applied for any other code.
        if (this.getMaterialType() != 2) {
            final Units refPressureUnit = ScUnitsManager.getUnits(this.getReferencePressure().getUnit());
            ((ReferencePressure)physicsContinuum.getReferenceValues().get(ReferencePressure.class)).setUnits(refPressureUnit);
            ((ReferencePressure)physicsContinuum.getReferenceValues().get(ReferencePressure.class)).setValue(this.getReferencePressure().getValue());
        }
        // Each gravity component is the acceleration magnitude times the matching vector
        // component. For example, 9.81 with vector (0, 0, -1) gives (0, 0, -9.81). The vector is
        // not normalized here, so (0, 0, -2) gives -19.62. The unit comes from the acceleration
        // alone, and a vector with fewer than three elements makes elementAt throw.
        if (this.getIsGravity()) {
            final ValueWithUnit gravityAcceleration = this.getGravityAcceleration();   
            final double gravityValue = gravityAcceleration.getValue();
            Gravity gravity = (Gravity)physicsContinuum.getReferenceValues().get(Gravity.class);
            Units gravityUnit = ScUnitsManager.getUnits(gravityAcceleration.getUnit());
            gravity.setUnits(gravityUnit);
            
            final VectorWithUnit gravityVector = this.getGravityVector();
            gravity.setComponents(gravityValue * gravityVector.getValue().elementAt(0), gravityValue * gravityVector.getValue().elementAt(1), gravityValue * gravityVector.getValue().elementAt(2));
        }
    }

    /**
     * Fills constant initial profiles. The turbulence, velocity and pressure profiles are skipped
     * for solids, while temperature depends only on solveTemperature.
     */
    private void setInitialConditions (final Simulation simulation, final PhysicsContinuum physicsContinuum) {
        if (this.getIsTurbulent() && this.getMaterialType() != 2) {
            final KeTurbSpecOption keTurbSpecOption = (KeTurbSpecOption)physicsContinuum.getInitialConditions().get(KeTurbSpecOption.class);
            // Option index 1 is selected before the intensity and length-scale profiles are
            // filled.
            keTurbSpecOption.setSelected(1);

            final TurbulenceIntensityProfile turbulenceIntensityProfile = (TurbulenceIntensityProfile)physicsContinuum.getInitialConditions().get(TurbulenceIntensityProfile.class);        
            ((ConstantScalarProfileMethod)turbulenceIntensityProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(this.getInitialTurbIntensity().getValue());

            final TurbulentLengthScaleProfile turbulentLengthScaleProfile = (TurbulentLengthScaleProfile)physicsContinuum.getInitialConditions().get(TurbulentLengthScaleProfile.class);        
            final Units lengthScaleUnit = ScUnitsManager.getUnits(this.getInitialTurbLength().getUnit());
            ((ConstantScalarProfileMethod)turbulentLengthScaleProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(lengthScaleUnit);
            ((ConstantScalarProfileMethod)turbulentLengthScaleProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(this.getInitialTurbLength().getValue());
        }

        // Also applies to solids, since this block does not check the material type.
        if (this.getSolveTemperature()) {
            final Units temperatureUnit = ScUnitsManager.getUnits(this.getInitialTemperature().getUnit());
            final StaticTemperatureProfile staticTemperatureProfile = (StaticTemperatureProfile)physicsContinuum.getInitialConditions().get(StaticTemperatureProfile.class);        
            ((ConstantScalarProfileMethod)staticTemperatureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(temperatureUnit);
            ((ConstantScalarProfileMethod)staticTemperatureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(this.getInitialTemperature().getValue());
        }

        // Velocity and initial pressure profiles exist only for non-solid material codes here.
        if (this.getMaterialType() != 2) {
            final VelocityProfile velocityProfile = (VelocityProfile)physicsContinuum.getInitialConditions().get(VelocityProfile.class);        
            final Units velocityUnit = ScUnitsManager.getUnits(this.getInitialVelocity().getUnit());
            ((ConstantVectorProfileMethod)velocityProfile.getMethod(ConstantVectorProfileMethod.class)).getQuantity().setUnits(velocityUnit);
            ((ConstantVectorProfileMethod)velocityProfile.getMethod(ConstantVectorProfileMethod.class)).getQuantity().setConstant(this.getInitialVelocity().getValue());

            final InitialPressureProfile initialPressureProfile = (InitialPressureProfile)physicsContinuum.getInitialConditions().get(InitialPressureProfile.class);        
            final Units pressureUnit = ScUnitsManager.getUnits(this.getInitialPressure().getUnit());
            ((ConstantScalarProfileMethod)initialPressureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(pressureUnit);
            ((ConstantScalarProfileMethod)initialPressureProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(this.getInitialPressure().getValue());
        }
    }

    /**
     * For every StarCadRegion, its mesh regions are added when it is included and erased when it
     * is excluded. Toggling the exclude flag and running setup again therefore moves the region
     * out of or into the continuum. The region type is set for excluded regions as well.
     */
    private void addRegions (final Simulation simulation, final PhysicsContinuum physicsContinuum) {
        final Vector<StarCadRegion> scRegions = this.getStarCadRegions().getObjectsOf(StarCadRegion.class);
        for (final StarCadRegion scRegion : scRegions) {
            final Vector<Region>ccmpRegions = scRegion.getRegions();
            for (final Region ccmpRegion : ccmpRegions) {
                if (!scRegion.getExcludeFromAnalysis()) {
                    physicsContinuum.add(ccmpRegion);
                }
                else {
                    physicsContinuum.erase(ccmpRegion);
                }
            }
            scRegion.setScRegionType(simulation, physicsContinuum, this.getMaterialType());
        }
    }

    /**
     * Returns true at the first non-excluded region holding at least one part. It returns false
     * when there are no regions, when every region is excluded, or when every active region has no
     * parts.
     */
    public boolean hasActiveRegionWithPart () {
        //
        // Determine if any active regions with parts.  Vector also included "excluded from analyses"
        //
        final Vector<StarCadRegion> scRegions = this.getStarCadRegions().getObjectsOf(StarCadRegion.class);
        for (final StarCadRegion scRegion : scRegions) {
            if (!scRegion.getExcludeFromAnalysis()) {
                final Vector<StarCadPart> parts = scRegion.getStarCadParts().getObjectsOf(StarCadPart.class);
                if (parts.size() != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Acts only on a continuum already cached under the physicsContinuum tag and never creates
     * one, so it does nothing before the first getPhysicsContinuum call.
     */
    void disableAllPhysicsModels (final Simulation simulation) {
        final PhysicsContinuum continuum = (PhysicsContinuum)this.getClientServerObject(StarCadContinuum._physicsContinuumTag);
        if (continuum != null) {
            scUtility.disableAllModels(continuum);
        }
    }

    /**
     * Creates the continuum once and caches it. A newly created continuum has every pre-assigned
     * region erased, so only addRegions decides its membership. The presentation name is refreshed
     * on every call, so a renamed object is reflected on the next call.
     */
    public PhysicsContinuum getPhysicsContinuum (final Simulation simulation) {
        PhysicsContinuum continuum = null;
        continuum  = (PhysicsContinuum)this.getClientServerObject(StarCadContinuum._physicsContinuumTag);
        if (continuum == null) {
            continuum = (PhysicsContinuum)simulation.getContinuumManager().createContinuum(PhysicsContinuum.class);
            this.set(StarCadContinuum._physicsContinuumTag, continuum);
            for (final Region region : continuum.getRegions()) {
                continuum.erase(region);
            }
        }
        setPresentationName(continuum, getObjectName());
        _printer.print("getPhysicsContinuum: G - Returning " + continuum);
        return continuum;
    }

    /**
     * Every boundary of every region, excluded regions included, receives this continuum so it can
     * read the settings applied above.
     */
    private void setBoundaryPhysicsParameters () {
        final Vector<StarCadRegion> scRegions = this.getStarCadRegions().getObjectsOf(StarCadRegion.class);
        for (final StarCadRegion scRegion : scRegions) {
            final Vector<StarCadBoundary> scBoundaries = scRegion.getStarCadBoundaries().getObjectsOf(StarCadBoundary.class);
            for (final StarCadBoundary scBoundary: scBoundaries) {
                scBoundary.setBoundaryPhysicsParameters(this);
            }
        }
    }

    /**
     * Prepares the continuum for meshing only: it is created if needed and ThreeDimensionalModel
     * is enabled, with no other model changes.
     */
    public void setupCcmpContinuumForMeshing (final Simulation simulation) {
        _printer.print("setupCcmpContinuumForMeshing A");
        final PhysicsContinuum physicsContinuum = this.getPhysicsContinuum(simulation);
        _printer.print("setupCcmpContinuumForMeshing B");
        enableModel(physicsContinuum, ThreeDimensionalModel.class);
        _printer.print("setupCcmpContinuumForMeshing C");
    }

    /**
     * The order matters. Models come first because material properties are reached through enabled
     * models, and regions are attached before boundaries are configured. Returns false and skips
     * solver settings when no region ended up in the continuum; otherwise returns true.
     */
    public boolean setupCcmpContinuum (final Simulation simulation, final StarCadSolutionSettings scSettings) {
        final PhysicsContinuum physicsContinuum = this.getPhysicsContinuum(simulation);

        this.selectModels(physicsContinuum, scSettings);
        this.setMaterialProperties(simulation, physicsContinuum);
        this.setReferenceValues(simulation, physicsContinuum);
        this.setInitialConditions(simulation, physicsContinuum);
        this.addRegions(simulation, physicsContinuum);
        this.setBoundaryPhysicsParameters();

        // Checked after addRegions, so a continuum whose regions are all excluded returns false
        // before any solver is touched.
        if (physicsContinuum.getRegions().isEmpty()) {
            return false;
        }
        
        if (this.getIsFluidMaterial()) {
            if (this.getIsTurbulent()) {
                // The turbulence relaxation factor is set only for a turbulent fluid; solids and
                // laminar flow leave the k-epsilon solver unchanged.
                final KeTurbSolver keTurbSolver = (KeTurbSolver)simulation.getSolverManager().getSolver(KeTurbSolver.class);
                keTurbSolver.setUrf(scSettings.getRelaxTurbulence().getValue());
            }
        }

        // Both the fluid and the solid relaxation factors are set whenever temperature is solved,
        // whatever the material type.
        if (this.getSolveTemperature()) {
            final SegregatedEnergySolver segregatedEnergySolver = (SegregatedEnergySolver)simulation.getSolverManager().getSolver(SegregatedEnergySolver.class);
            segregatedEnergySolver.setFluidUrf(scSettings.getRelaxFluidTemperature().getValue());;
            segregatedEnergySolver.setSolidUrf(scSettings.getRelaxSolidTemperature().getValue());
        }
        return true;
    }
}
