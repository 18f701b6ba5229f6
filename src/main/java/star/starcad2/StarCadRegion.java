/*
 * Links one CAD-tree region to its simulation regions and copies its stored physics settings onto
 * them. The getters read values by string tag from this object's properties. Server commands sent
 * through execute find, add, list and erase the simulation regions tied to each mesh pipeline.
 * setScRegionType is the entry point for physics: for each linked region it sets solid or fluid,
 * then, unless the region is excluded, applies the energy source, reference frame and porous
 * settings in that order. Report lists and pressure-related coefficient functions hang off the
 * same object.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.DoubleVector;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.AxisymmetricTensorProfileMethod;
import star.common.CartesianCoordinateSystem;
import star.common.ConstantScalarProfileMethod;
import star.common.ConstantVectorProfileMethod;
import star.common.CoordinateSystem;
import star.common.FeatureCurve;
import star.common.FluidRegion;
import star.common.IsotropicTensorProfileMethod;
import star.common.LabCoordinateSystem;
import star.common.Model;
import star.common.PhysicsContinuum;
import star.common.PorousRegion;
import star.common.PrincipalTensorProfileMethod;
import star.common.Region;
import star.common.ScalarProfile;
import star.common.Simulation;
import star.common.SolidRegion;
import star.common.Units;
import star.common.VectorProfile;
import star.energy.EnergyUserVolumeSourceOption;
import star.energy.HeatSourceProfile;
import star.energy.VolumetricHeatSourceProfile;
import star.flow.PorousInertialResistance;
import star.flow.PorousViscousResistance;
import star.flow.PressureCoefficientFunction;
import star.flow.SkinFrictionCoefficientFunction;
import star.flow.TotalPressureCoefficientFunction;
import star.motion.LabReferenceFrame;
import star.motion.MotionSpecification;
import star.motion.ReferenceFrameBase;
import star.motion.ReferenceFrameManager;
import star.motion.UserRotatingReferenceFrame;
import star.starcad2.reporting.CETReport;
import star.starcad2.reporting.CETReportDefinition;

/**
 * Region object in CAD tree, holds the surface parts making up the region and properties related to physics model, coordinate frame, etc
 */
public class StarCadRegion extends StarCadObject
{
	/**
	 * Property tags for the linked continuum and boundary manager objects; getStarCadContinuum and
	 * getStarCadBoundaries look these children up by these keys.
	 */
	private static final String _continuumTag = "continuum";
	private static final String _boundariesTag = "boundaries";
	
	/**
	 * Porous-medium tags: alpha feeds inertial resistance, beta feeds viscous resistance, and
	 * porousResistance scales the second and third principal directions when the medium is not
	 * isotropic.
	 */
	private static final String _isPorousTag = "isPorous";
	private static final String _isPorousIsotropicTag = "isPorousIso";
	private static final String _porousAlphaTag = "porousAlpha";
	private static final String _porousBetaTag = "porousBeta";
	private static final String _featureCurveTag = "featureCurve";
	private static final String _porousVectorTag = "porousVector";
	private static final String _porousResistanceTag = "porousResistance";
	private static final String _porousYAxisTag = "porousYAxis";
	private static final String _useAssemblyCoordinateForPorousTag = "useAssemblyCoordinateForPorous";

	
	/**
	 * Moving-reference-frame tags read by setMRFRegion: the rotation rate, the axis origin and
	 * direction, and whether they are given in the Laboratory system or the part's own system.
	 */
	private static final String _isMovingReferenceFrameTag = "isMovingReferenceFrame";
	private static final String _angularVelocityTag = "angularVelocity";
	private static final String _axisOriginTag = "axisOrigin";
	private static final String _axisVectorTag = "axisVector";
	private static final String _useAssemblyCoordinateForMRFTag = "useAssemblyCoordinateForMRF";

	/**
	 * Energy source tags: isHeatUnitInput chooses between a per-unit-volume value and a total heat
	 * value.
	 */
	private static final String _isEnergySourceTag = "isEnergySource";
	private static final String _isHeatUnitInputTag = "isHeatUnitInput";
	private static final String _heatUnitInputTag = "heatUnitInput";
	private static final String _heatTotalInputTag = "heatTotalInput";
	private static final String _heatVolumeTag = "heatVolume";

	private static final String _excludeFromAnalysisTag = "exclude";

	/**
	 * Tag of the part manager child; getCcmpCoordinateSystemForPart requires it to hold exactly
	 * one part.
	 */
	private static final String _partsTag = "parts";
	
	
	/**
	 * Cached "Default" feature curve of the region last created by ensureRegion; it is also stored
	 * under the featureCurve tag.
	 */
	private FeatureCurve _defaultFeatureCurve = null;
	/**
	 * Shared by all instances because it is static; only hasRegion and eraseRegion print through
	 * it.
	 */
	private static ScPrinter _printer = new ScPrinter("region");
	/**
	 * In-memory report lists; the constructor creates both, so addReport and AddReportDefinition
	 * never add to null.
	 */
	private Collection<CETReport> _reportList = null;
	private Vector<CETReportDefinition> _reportDefinitionVector = null;

	
	
	/**
	 * The key identifies the matching server-side object, which super stores. The two report
	 * collections start empty for each new instance.
	 */
	public StarCadRegion(ClientServerObjectKey key)
	{
		super(key);
		_reportList = new Vector<CETReport> ();
		_reportDefinitionVector = new Vector<CETReportDefinition>();
	}
	
	public StarCadPartManager getStarCadParts () { return (StarCadPartManager)getClientServerObject(_partsTag); }
	public boolean getIsPorous() { return getBoolean (_isPorousTag); }
	public boolean getIsPorousIsotropic() { return getBoolean (_isPorousIsotropicTag); }
	public boolean getIsMovingReferenceFrame() { return getBoolean (_isMovingReferenceFrameTag); }
	public boolean getIsAssemblyCoordinateSystemForMRF () {return getBoolean (_useAssemblyCoordinateForMRFTag); }
	public boolean getIsAssemblyCoordinateSystemForPorous () { return getBoolean (_useAssemblyCoordinateForPorousTag); }
	public ValueWithUnit getPorousAlpha () { return getValueWithUnit (_porousAlphaTag); }
	public ValueWithUnit getPorousBeta () { return getValueWithUnit (_porousBetaTag); }
	public VectorWithUnit getPorousVector () { return getVectorWithUnit (_porousVectorTag); }
	public ValueWithUnit getPorousResistance () { return getValueWithUnit (_porousResistanceTag); }
	public VectorWithUnit getPorousYAxis () { return getVectorWithUnit (_porousYAxisTag); }
	public ValueWithUnit getAngularVelocity () { return getValueWithUnit (_angularVelocityTag); }
	public VectorWithUnit getAxisOrigin () { return getVectorWithUnit (_axisOriginTag); }
	public VectorWithUnit getAxisVector () { return getVectorWithUnit (_axisVectorTag); }
	public boolean getIsEnergySource () { return getBoolean (_isEnergySourceTag); }
	public boolean getIsHeatUnitInput () { return getBoolean (_isHeatUnitInputTag); }
	public ValueWithUnit getHeatUnitInput () { return getValueWithUnit(_heatUnitInputTag); }
	public ValueWithUnit getHeatTotalInput () { return getValueWithUnit(_heatTotalInputTag); }
	public ValueWithUnit getHeatVolume () { return getValueWithUnit(_heatVolumeTag); }
	public boolean getExcludeFromAnalysis () { return getBoolean (_excludeFromAnalysisTag); }
	
	
	/**
	 * For every simulation region linked to this CAD region, sets the region type first and then
	 * the physics options. Order matters because setPorousRegion later overrides the type with
	 * PorousRegion. An excluded region gets only its solid/fluid type. Energy sources apply only
	 * when the continuum solves temperature, and porous settings only for a fluid material.
	 * setMRFRegion runs for every included region, so a non-MRF region is moved back to a lab
	 * frame.
	 */
	public void setScRegionType (Simulation simulation, PhysicsContinuum physicsContinuum, int ccmpRegionType)
	{
		Vector<Region> regions = getCcmpRegions();
		for (Region region: regions)
		{
			
			// region type 2 is a solid region, anything else is fluid
			if (ccmpRegionType == 2)
				region.setRegionType(SolidRegion.class);
			else
				region.setRegionType(FluidRegion.class);
			
			// Excluded regions keep their type but skip every physics setting below.
			if (!getExcludeFromAnalysis ())
			{
				if (getStarCadContinuum().getSolveTemperature())
					setEnergySourceRegion (simulation, region,ccmpRegionType);
				setMRFRegion (simulation, physicsContinuum, region);
				if (getIsPorous () && getStarCadContinuum().getIsFluidMaterial())
					setPorousRegion(simulation, region);
			}
			
		}
	}
	
	/**
	 * Sets the region's user volume source option and fills the matching constant profile. With
	 * per-unit input it selects option 1 and writes VolumetricHeatSourceProfile. With total input
	 * it selects option 3 and writes HeatSourceProfile. When the region is not an energy source it
	 * selects option 0 and leaves both profiles untouched. Units are converted from the stored
	 * unit name through ScUnitsManager before the value is written.
	 */
	private void setEnergySourceRegion (Simulation simulation, Region region, int ccmpRegionType)
	{
		boolean isEnergySource = getIsEnergySource();
		
		if (isEnergySource)
		{
			if (getIsHeatUnitInput ())
			{
				((EnergyUserVolumeSourceOption)region.getConditions().get(EnergyUserVolumeSourceOption.class)).setSelected(1);
				VolumetricHeatSourceProfile energyUserSource = ((VolumetricHeatSourceProfile)region.getValues().get(VolumetricHeatSourceProfile.class));
		
				double heatPerUnit_Value=0;
				Units heatPerUnit_Unit=null;
				
				// The unit and value both come from the same heatUnitInput property and are
				// written to the same constant quantity.
				heatPerUnit_Unit = ScUnitsManager.getUnits (getHeatUnitInput().getUnit());
				heatPerUnit_Value = getHeatUnitInput().getValue();			
				((ConstantScalarProfileMethod)energyUserSource.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(heatPerUnit_Unit);
				((ConstantScalarProfileMethod)energyUserSource.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(heatPerUnit_Value);
			}
			else
			{
				((EnergyUserVolumeSourceOption)region.getConditions().get(EnergyUserVolumeSourceOption.class)).setSelected(3);
				// The total-input path writes the same way as the per-unit path, but into
				// HeatSourceProfile.
				HeatSourceProfile heatSourceProfile = ((HeatSourceProfile)region.getValues().get(HeatSourceProfile.class));
				double heatTotal_Value = getHeatTotalInput().getValue();
				Units heatTotal_Unit = ScUnitsManager.getUnits (getHeatTotalInput().getUnit());
				((ConstantScalarProfileMethod)heatSourceProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(heatTotal_Unit);
				((ConstantScalarProfileMethod)heatSourceProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(heatTotal_Value);
			}
		}
		else
		{
			((EnergyUserVolumeSourceOption)region.getConditions().get(EnergyUserVolumeSourceOption.class)).setSelected(0);
		}
		
	}
	
	private <T extends Model> void disableModel (PhysicsContinuum physicsContinuum, Class <T> objClass)
	{
		T model = (T)physicsContinuum.getModelManager().hasModel(objClass);
		if (model!=null)
			physicsContinuum.disableModel(model);		
	}
	
	/**
	 * Returns the simulation coordinate system built from the region's single part, and creates it
	 * if needed through ensureCcmpCoordinateSystem, using the part's name. More than one part
	 * throws a NeoException. With no parts, indexing the empty array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private CoordinateSystem getCcmpCoordinateSystemForPart(Simulation simulation)
	{
		
		Collection<StarCadPart> parts = getStarCadParts().getObjects();
		
		if (parts.size() > 1)
			throw new NeoException ("Local coordinate system cannot be computed when region has more than one part.");
		
		// The size check above leaves at most one element, so index 0 is the only part.
		StarCadPart scPart = (StarCadPart)parts.toArray()[0];
		
		StarCadCoordinateSystem scCoords = scPart.getStarCadCoordinateSystem();
		
		CoordinateSystem ccmpCoords = scCoords.ensureCcmpCoordinateSystem(simulation, scPart.getObjectName());
		return (ccmpCoords);
	}
	
	
	/**
	 * Assigns a reference frame to the region's motion specification. For MRF it reuses the
	 * region's current frame if that frame is already a user rotating frame. Otherwise it looks
	 * one up by the name "Rotating in <region name>" and creates it if absent, so repeated calls
	 * do not multiply frames. Every MRF call then overwrites the rate, coordinate system, axis and
	 * origin. Without MRF, any existing lab frame is reused.
	 */
	public void setMRFRegion (Simulation simulation, PhysicsContinuum physicsContinuum, Region region)
	{
		boolean isMRF = getIsMovingReferenceFrame();
		ReferenceFrameManager rfm=(ReferenceFrameManager)simulation.get(ReferenceFrameManager.class);
		UserRotatingReferenceFrame rotatingReferenceFrame;
		MotionSpecification msobj = (MotionSpecification)region.getValues().get(MotionSpecification.class);
		ReferenceFrameBase rfobj = msobj.getReferenceFrame();
		

		if (isMRF)
		{

			//try using a rotating RF that already exists otherwise create a new one
			if (rfobj instanceof UserRotatingReferenceFrame)
			{
				// Reusing the frame already on the region keeps its identity, so only the settings
				// below change.
				rotatingReferenceFrame = (UserRotatingReferenceFrame)msobj.getReferenceFrame();
			}
			else
			{
				// The lookup name matches the one used for creation, so a frame made on an earlier
				// call for the same region name is found again.
				rotatingReferenceFrame = (UserRotatingReferenceFrame)rfm.hasObject("Rotating in " +region.getPresentationName());
				
				if(rotatingReferenceFrame == null)
					rotatingReferenceFrame = (UserRotatingReferenceFrame)rfm.createReferenceFrame(UserRotatingReferenceFrame.class, "Rotating in " + region.getPresentationName());
				
				msobj.setReferenceFrame(rotatingReferenceFrame);
				
			}
			
			// The rotation rate unit is set before the value, so the number is read in the stored
			// unit. For example, 100 with "rpm" stays 100 rpm.
			Units RotationRateUnit = ScUnitsManager.getUnits ( getAngularVelocity().getUnit());
			rotatingReferenceFrame.getRotationRate().setUnits(RotationRateUnit);
			rotatingReferenceFrame.getRotationRate().setValue(getAngularVelocity().getValue());
			
			// In the part-local case the axis and origin are expressed in the single part's
			// coordinate system. This fails with a NeoException when the region has several parts.
			if (!(getIsAssemblyCoordinateSystemForMRF ()))
			{
				CoordinateSystem ccmpCoords = getCcmpCoordinateSystemForPart (simulation);
				rotatingReferenceFrame.setCoordinateSystem(ccmpCoords);			
			}
			else
			{
				LabCoordinateSystem labCoordinateSystem = (LabCoordinateSystem)simulation.getCoordinateSystemManager().getObject("Laboratory");			
				rotatingReferenceFrame.setCoordinateSystem(labCoordinateSystem);
			}
			// The axis direction is set without units, while the origin below gets its length unit
			// before the constant is set.
			rotatingReferenceFrame.getAxisVector().setConstant(getAxisVector().getValue());
			Units originunit = ScUnitsManager.getUnits ( getAxisOrigin().getUnit());
			rotatingReferenceFrame.getOriginVector().setUnits(originunit);
			rotatingReferenceFrame.getOriginVector().setConstant(getAxisOrigin().getValue());
		}
		else
		{
			// Looks up by class name, so any lab frame already in the manager is shared across
			// regions. Only when none exists is one created, named after this region.
			LabReferenceFrame labReferenceFrame = (LabReferenceFrame)rfm.hasObjectOfClass("star.motion.LabReferenceFrame");

			if (labReferenceFrame == null)
				labReferenceFrame = (LabReferenceFrame)rfm.createReferenceFrame(LabReferenceFrame.class, "Lab in " + region.getPresentationName());
			msobj.setReferenceFrame(labReferenceFrame);
		}
	}
	
	/**
	 * Switches both porous resistance tensors to principal-axis form and sets the coordinate
	 * systems of their X and Y axis profiles. In the assembly case both axes are written in
	 * Laboratory coordinates: X is the stored porous vector, and Y is taken from a temporary
	 * Cartesian system. In the part case only the coordinate systems change, and the existing axis
	 * constants are kept.
	 */
	private void setPorousCoordinateSystem (Simulation simulation, Region region)
	{
		PorousInertialResistance porousInertialResistance = (PorousInertialResistance)region.getValues().get(PorousInertialResistance.class);
		PorousViscousResistance porousViscousResistance = (PorousViscousResistance)region.getValues().get(PorousViscousResistance.class);
		
		// The principal method must be set before getMethod(PrincipalTensorProfileMethod.class) is
		// used below, which otherwise would not return the active method.
		porousInertialResistance.setMethod(PrincipalTensorProfileMethod.class);
		porousViscousResistance.setMethod(PrincipalTensorProfileMethod.class);
		
		
		if (getIsAssemblyCoordinateSystemForPorous())
		{
			LabCoordinateSystem labCoordinateSystem = (LabCoordinateSystem)simulation.getCoordinateSystemManager().getObject("Laboratory");

			// The temporary local system exists only to read the basis1 it holds after basis0 is
			// set to the porous direction. It is removed right after, so no extra system stays in
			// the Laboratory manager.
			CartesianCoordinateSystem cartesianCoordinateSystem = (CartesianCoordinateSystem)labCoordinateSystem.getLocalCoordinateSystemManager().createLocalCoordinateSystem(CartesianCoordinateSystem.class, "Cartesian");
			cartesianCoordinateSystem.setBasis0(new DoubleVector(getPorousVector().getValue()));
			// basis1 is read before the removal, because the system is discarded on the next line.
			Vector<Double> yAxis = cartesianCoordinateSystem.getBasis1();
			labCoordinateSystem.getLocalCoordinateSystemManager().remove(cartesianCoordinateSystem);
			
			VectorProfile vectorProfile;
			Vector<Double> xAxis;
		
			vectorProfile = ((PrincipalTensorProfileMethod)porousInertialResistance.getMethod(PrincipalTensorProfileMethod.class)).getXAxis();			
			vectorProfile.setCoordinateSystem(labCoordinateSystem);						
			// The same X and Y vectors go to both the inertial and viscous tensors, so the two
			// stay aligned.
			xAxis = getPorousVector().getValue();
			((ConstantVectorProfileMethod)vectorProfile.getMethod(ConstantVectorProfileMethod.class)).getQuantity().setConstant(xAxis);
			
			VectorProfile yAxisProfile = ((PrincipalTensorProfileMethod)porousInertialResistance.getMethod(PrincipalTensorProfileMethod.class)).getYAxis();			
			yAxisProfile.setCoordinateSystem(labCoordinateSystem);	
			((ConstantVectorProfileMethod)yAxisProfile.getMethod(ConstantVectorProfileMethod.class)).getQuantity().setConstant(yAxis);
					
			vectorProfile = ((PrincipalTensorProfileMethod)porousViscousResistance.getMethod(PrincipalTensorProfileMethod.class)).getXAxis();			
			vectorProfile.setCoordinateSystem(labCoordinateSystem);		
			((ConstantVectorProfileMethod)vectorProfile.getMethod(ConstantVectorProfileMethod.class)).getQuantity().setConstant(xAxis);

			yAxisProfile = ((PrincipalTensorProfileMethod)porousViscousResistance.getMethod(PrincipalTensorProfileMethod.class)).getYAxis();			
			yAxisProfile.setCoordinateSystem(labCoordinateSystem);	
			((ConstantVectorProfileMethod)yAxisProfile.getMethod(ConstantVectorProfileMethod.class)).getQuantity().setConstant(yAxis);
		}
		else
		{
			// Only the reference systems change here; the axis values themselves are not
			// rewritten.
			CoordinateSystem ccmpCoords = getCcmpCoordinateSystemForPart (simulation);
		 	VectorProfile inertialXAxis	= ((PrincipalTensorProfileMethod)porousInertialResistance.getMethod(PrincipalTensorProfileMethod.class)).getXAxis();
		 	inertialXAxis.setCoordinateSystem(ccmpCoords);	
		 	VectorProfile inertialYAxis = ((PrincipalTensorProfileMethod)porousInertialResistance.getMethod(PrincipalTensorProfileMethod.class)).getYAxis();
		 	inertialYAxis.setCoordinateSystem(ccmpCoords);
			
			VectorProfile viscousXAxis= ((PrincipalTensorProfileMethod)porousViscousResistance.getMethod(PrincipalTensorProfileMethod.class)).getXAxis();
			viscousXAxis.setCoordinateSystem(ccmpCoords);
			VectorProfile viscousYAxis= ((PrincipalTensorProfileMethod)porousViscousResistance.getMethod(PrincipalTensorProfileMethod.class)).getYAxis();
			viscousYAxis.setCoordinateSystem(ccmpCoords);
		}
				
	}
	

	/**
	 * Makes the region porous and writes alpha into the inertial resistance and beta into the
	 * viscous resistance. Isotropic media use one scalar per tensor. Otherwise
	 * setPorousCoordinateSystem sets principal axes first, and each tensor gets three principal
	 * values: the first is the full value and the other two are multiplied by porousResistance.
	 * The units come from each value's stored unit name.
	 */
	public void setPorousRegion (Simulation simulation, Region region)
	{
		// This overrides the solid/fluid type set by setScRegionType, which is why the porous step
		// runs after it.
		region.setRegionType(PorousRegion.class);
		double alpha = getPorousAlpha().getValue();
		Units alphaUnit = ScUnitsManager.getUnits ( getPorousAlpha().getUnit());
		double beta = getPorousBeta().getValue();
		Units betaUnit = ScUnitsManager.getUnits( getPorousBeta().getUnit());
		
		PorousInertialResistance porousInertialResistance = (PorousInertialResistance)region.getValues().get(PorousInertialResistance.class);
		PorousViscousResistance porousViscousResistance = (PorousViscousResistance)region.getValues().get(PorousViscousResistance.class);
	
		// In the isotropic branch the value is set before the units, unlike the energy and MRF
		// code, which sets units first.
		if (getIsPorousIsotropic())
		{
			porousInertialResistance.setMethod(IsotropicTensorProfileMethod.class);
			ScalarProfile inertialResistanceProfile = ((IsotropicTensorProfileMethod) porousInertialResistance.getMethod(IsotropicTensorProfileMethod.class)).getIsotropicProfile();
			((ConstantScalarProfileMethod)inertialResistanceProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(alpha);
			((ConstantScalarProfileMethod)inertialResistanceProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(alphaUnit);

			
			porousViscousResistance.setMethod(AxisymmetricTensorProfileMethod.class);
			porousViscousResistance.setMethod(IsotropicTensorProfileMethod.class);
			ScalarProfile viscousResistanceProfile = ((IsotropicTensorProfileMethod)porousViscousResistance.getMethod(IsotropicTensorProfileMethod.class)).getIsotropicProfile();
			((ConstantScalarProfileMethod)viscousResistanceProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(beta);
			((ConstantScalarProfileMethod)viscousResistanceProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(betaUnit);
		
		}
		else
		{
			// This must run before the loops, because it switches both tensors to the principal
			// method that the loops below cast to.
			setPorousCoordinateSystem(simulation, region);
	
			ScalarProfile scalarProfile;
			// The scale applies only to profiles 1 and 2. For example, alpha 10 and scale 0.5 give
			// inertial values 10, 5 and 5, and beta 4 gives viscous values 4, 2 and 2.
			double scale = getPorousResistance().getValue();
	
			for (int i = 0; i <= 2; i++)
			{
				scalarProfile = ((PrincipalTensorProfileMethod)porousInertialResistance.getMethod(PrincipalTensorProfileMethod.class)).getProfile(i);
				((ConstantScalarProfileMethod)scalarProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(alpha*(i==0 ? 1.0 : scale));
				((ConstantScalarProfileMethod)scalarProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(alphaUnit);
			}
			
			for (int i = 0; i <= 2; i++)
			{
				scalarProfile = ((PrincipalTensorProfileMethod)porousViscousResistance.getMethod(PrincipalTensorProfileMethod.class)).getProfile(i);
				((ConstantScalarProfileMethod)scalarProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setValue(beta*(i==0 ? 1.0 : scale));
				((ConstantScalarProfileMethod)scalarProfile.getMethod(ConstantScalarProfileMethod.class)).getQuantity().setUnits(betaUnit);
			}
		}
	}


	/**
	 * Returns the single region that the server reports for this object. If there is none, it
	 * creates an empty simulation region and stores it under the "region" property, so later calls
	 * find it.
	 */
	public Region getOrCreateRegion()
	{
		Region ccmpRegion = getCcmpRegion();
		if (ccmpRegion == null)
		{
			ccmpRegion = StarCad2.getSimulation().getRegionManager().createEmptyRegion();
			set("region", ccmpRegion);
		}

		return (ccmpRegion);
	}

	/**
	 * Returns the simulation region tied to the given mesh pipeline, where null means the
	 * pipeline-less slot. It creates and registers a region when none exists. A new region starts
	 * with blank names and caches its Default feature curve. Every call then renames the region to
	 * this object's name, so renames in the CAD tree carry over.
	 */
	public Region ensureRegion (StarCadMeshPipeline pipeline)
	{
		
		Region ccmpRegion = hasRegion(pipeline);
		
		if (ccmpRegion == null)
		{
			ccmpRegion = StarCad2.getSimulation().getRegionManager().createEmptyRegion();
			// Names are blanked before registration and replaced by setPresentationName below, on
			// this same call.
			ccmpRegion.setPresentationName("");
			ccmpRegion.getBoundaryManager().getDefaultBoundary().setPresentationName("");
			this.addRegion(pipeline, ccmpRegion);
			_defaultFeatureCurve = (FeatureCurve)ccmpRegion.getFeatureCurveManager().getObject("Default");
			this.set(_featureCurveTag, _defaultFeatureCurve);
		}

		setPresentationName (ccmpRegion, getObjectName());
		
		return (ccmpRegion);
	}

	
	/**
	 * Asks the server which region belongs to the pipeline. A null pipeline is sent as the string
	 * "nullPipeline", and the server's "nullRegion" string maps back to null. Any other reply is
	 * resolved through the object registry into a Region.
	 */
	private Region hasRegion (StarCadMeshPipeline scPipeline)
	{
		Region ccmpRegion;		
		NeoProperty args = new NeoProperty();
		NeoProperty result;
		args.put("scRegion", this);
		
		_printer.print("StarCadRegion.hasRegion A");
		
		if (scPipeline == null)
			args.put("scPipeline", "nullPipeline");
		else
			args.put("scPipeline", scPipeline);
		
		_printer.print("StarCadRegion.hasRegion B scPipeline = " + (scPipeline == null ? "nullPipeline" : scPipeline.getObjectKey()));
		result = execute("HasRegionForMeshPipeline", args);
		String ccmpRegionKey;
	
		_printer.print("StarCadRegion.hasRegion C");
		ccmpRegionKey = result.getString("ccmpRegion");
		
		// The region property is first read as a string to detect the sentinel, and only then
		// decoded as an object key.
		if (ccmpRegionKey.equals("nullRegion"))
		{
			ccmpRegion = null;
		}
		else
		{
			ccmpRegion = (Region) result.getObjectKey("ccmpRegion", this.getObjectRegistry()).getObject();
		}
			
		_printer.print("StarCadRegion.hasRegion D returning " + ccmpRegion);

		return (ccmpRegion);
	}

	/**
	 * Return the list of CcmpRegions associated with this StarCadRegion.
	 * @return Vector of Region.
	 */
	public Vector<Region> getCcmpRegions ()
	{
		return (this.getRegions());
	}

	/**
	 * Fetches the one region the server reports for this object, which getOrCreateRegion relies
	 * on; this is separate from the per-pipeline list that getRegions returns.
	 */
	public Region getCcmpRegion ()
	{
		NeoProperty result;
		result = new NeoProperty();
		result = execute("GetCcmpRegion");

		return (Region)result.getObject("ccmpRegion", this.getObjectRegistry());
	}

	/**
	 * Runs the "GetCcmpRegions" command and turns the returned keys into regions through this
	 * object's registry.
	 */
	public Vector<Region> getRegions ()
	{
		NeoProperty result;
		result = new NeoProperty();
		result = execute("GetCcmpRegions");

		return (result.getObjectVector("ccmpRegions", this.getObjectRegistry()));
	}

	/**
	 * Registers the region with the server under the pipeline, and uses the same "nullPipeline"
	 * sentinel as hasRegion, so a later hasRegion(null) finds it.
	 */
	private void addRegion(StarCadMeshPipeline scPipeline,Region ccmpRegion)
	{
		NeoProperty args = new NeoProperty();

		if (scPipeline == null)
			args.put("scPipeline", "nullPipeline");
		else
			args.put("scPipeline", scPipeline);

		args.put("ccmpRegion", ccmpRegion);

		execute("AddRegionForMeshPipeline", args);
	}

	/**
	 * Asks the server to drop its link to the given region; the name printed differs from the
	 * method name.
	 */
	public void eraseRegion(Region toErase)

	{
		_printer.print("StarCadRegion.eraseRegions(" + toErase + ")");

		NeoProperty args = new NeoProperty();

		args.put("ccmpRegion", toErase);
		execute("EraseRegion", args);
	}

	public StarCadContinuum getStarCadContinuum()
	{
		StarCadContinuum scContinuum = (StarCadContinuum)getClientServerObject(_continuumTag);

		return (scContinuum);
	}

	public StarCadBoundaryManager getStarCadBoundaries()
	{
		StarCadBoundaryManager boundaries = (StarCadBoundaryManager)getClientServerObject(_boundariesTag);
		return (boundaries);
	}

	/**
	 * Scans the boundary manager and returns the first boundary flagged as default. If none is
	 * flagged, it throws a NeoException naming this region instead of returning null.
	 */
	public StarCadBoundary getDefaultBoundary()
	{
		Vector<StarCadBoundary> boundaries = getStarCadBoundaries().getObjectsOf(StarCadBoundary.class);

		Iterator<StarCadBoundary> bIt = boundaries.iterator();

		StarCadBoundary boundary;

		while (bIt.hasNext())
		{
			boundary = bIt.next();
			if (boundary.getIsDefault())
				return (boundary);
		}

		throw new NeoException ("Default boundary not found in StarCadRegion: " + this.getPresentationName());

	}

	public boolean isEmpty()
	{
		boolean result = false;
		return (result);

	}

	/**
	 * Puts the boundary manager first, ahead of the children the superclass reports. Copying into
	 * a new Vector leaves the superclass collection unchanged.
	 */
	@Override
	public Collection<Object> getChildren()
	  {
	    Vector<Object> keys = new Vector<Object>(super.getChildren());

	    keys.add(0, getStarCadBoundaries());

	    return(keys);
	  }




	public void addReport(CETReport rept){
		_reportList.add(rept);

	}
	/**
	 * Returns the live internal collection as a raw type, so changes the caller makes also change
	 * this region's list.
	 */
	public Collection getReportList(){
		return _reportList;

	}


	/**
	 * Copies the continuum's reference values into the simulation's field functions named
	 * PressureCoefficient, SkinFrictionCoefficient and TotalPressureCoefficient. Solid materials
	 * return before anything is touched. Only the pressure coefficient also gets a reference
	 * pressure; the other two get velocity and density. Because the functions are shared by the
	 * simulation, the last region processed sets the final values.
	 */
	public void setFieldCoefficients(Simulation simulation)
	{
		if (getStarCadContinuum().getIsSolidMaterial())
			return;
		
		PressureCoefficientFunction pressureCoefficientFunction = (PressureCoefficientFunction)simulation.getFieldFunctionManager().getFunction("PressureCoefficient");

		// Each quantity gets its value before its unit, taken from the same continuum property.
		pressureCoefficientFunction.getReferenceDensity().setValue(getStarCadContinuum().getReferenceDensity().getValue());
		pressureCoefficientFunction.getReferenceDensity().setUnits(ScUnitsManager.getUnits(getStarCadContinuum().getReferenceDensity().getUnit()));
		pressureCoefficientFunction.getReferencePressure().setValue(getStarCadContinuum().getReferencePressure().getValue());
		pressureCoefficientFunction.getReferencePressure().setUnits(ScUnitsManager.getUnits(getStarCadContinuum().getReferencePressure().getUnit()));
		pressureCoefficientFunction.getReferenceVelocity().setValue(getStarCadContinuum().getReferenceVelocity().getValue());
		pressureCoefficientFunction.getReferenceVelocity().setUnits(ScUnitsManager.getUnits(getStarCadContinuum().getReferenceVelocity().getUnit()));


		SkinFrictionCoefficientFunction skinFrictionCoefficientFunction = (SkinFrictionCoefficientFunction)simulation.getFieldFunctionManager().getFunction("SkinFrictionCoefficient");

		skinFrictionCoefficientFunction.getReferenceVelocity().setValue(getStarCadContinuum().getReferenceVelocity().getValue());
		skinFrictionCoefficientFunction.getReferenceVelocity().setUnits(ScUnitsManager.getUnits(getStarCadContinuum().getReferenceVelocity().getUnit()));
		skinFrictionCoefficientFunction.getReferenceDensity().setValue(getStarCadContinuum().getReferenceDensity().getValue());
		skinFrictionCoefficientFunction.getReferenceDensity().setUnits(ScUnitsManager.getUnits(getStarCadContinuum().getReferenceDensity().getUnit()));

		TotalPressureCoefficientFunction totalPressureCoefficientFunction = (TotalPressureCoefficientFunction)simulation.getFieldFunctionManager().getFunction("TotalPressureCoefficient");

		totalPressureCoefficientFunction.getReferenceVelocity().setValue(getStarCadContinuum().getReferenceVelocity().getValue());
		totalPressureCoefficientFunction.getReferenceVelocity().setUnits(ScUnitsManager.getUnits(getStarCadContinuum().getReferenceVelocity().getUnit()));
		totalPressureCoefficientFunction.getReferenceDensity().setValue(getStarCadContinuum().getReferenceDensity().getValue());
		totalPressureCoefficientFunction.getReferenceDensity().setUnits(ScUnitsManager.getUnits(getStarCadContinuum().getReferenceDensity().getUnit()));

	}

	/**
	 * Appends to the in-memory list. Duplicates are kept, since a Vector does not filter them.
	 */
	public void AddReportDefinition(CETReportDefinition reportDefinition)
	{
		_reportDefinitionVector.add (reportDefinition);
	}

	/**
	 * Returns the internal vector itself, not a copy.
	 */
	public Vector<CETReportDefinition> reportDefinitionVector()
	{
		return (_reportDefinitionVector);
	}
}
