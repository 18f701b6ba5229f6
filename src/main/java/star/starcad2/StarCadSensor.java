/*
 * Turns a sensor definition (a type, a quantity and a boundary) into a simulation report and
 * returns that report's current value. RunReport reads the type and quantity strings and reuses
 * any report already stored on this object, creating and storing one only when none exists. It
 * then picks the field function or force option from the quantity, points the report at the
 * sensor's boundaries and evaluates it. StarCadSensorManager serves these sensors as its managed
 * type.
 */
package star.starcad2;

import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.base.report.AreaAverageReport;
import star.base.report.ScalarReport;
import star.base.report.SurfaceUniformityReport;
import star.common.Boundary;
import star.common.PrimitiveFieldFunction;
import star.common.Simulation;
import star.common.Vector3;
import star.common.VectorComponentFieldFunction;
import star.common.VectorMagnitudeFieldFunction;
import star.energy.HeatTransferReport;
import star.flow.ForceAndMomentBaseReport;
import star.flow.ForceCoefficientReport;
import star.flow.ForceReport;
import star.flow.MassFlowAverageReport;
import star.flow.MassFlowReport;
import star.flow.MomentReport;

/**
 * One sensor object. Its string properties and its stored reports are read through the
 * StarCadObject getters using the tag keys below.
 */
public class StarCadSensor extends StarCadObject {
	
	/**
	 * Property keys. The scalarReport and forceAndMomentBaseReport keys also hold the reports that
	 * RunReport creates, so a second run finds and reuses them.
	 */
	private static final String _boundaryTag = "boundary";
	private static final String _typeTag = "type";
	private static final String _quantityTag = "quantity";
	private static final String _unitsTag = "units";
	private static final String _vectorTag = "vector";
	private static final String _scalarReportTag = "scalarReport";
	private static final String _forceAndMomentBaseReportTag = "forceAndMomentBaseReport";
	
	static {
		// Passes this class and the method name RunReport to StarCad2.registerCommand once, when
		// the class is first initialized. The string has to keep matching the method name below.
		StarCad2.registerCommand(StarCadSensor.class, "RunReport");
	}
	
	/**
	 * One printer, labelled "sensor", shared by every sensor instance.
	 */
	private static ScPrinter _printer = new ScPrinter("sensor");
	
	public StarCadSensor(ClientServerObjectKey key) {
		super(key);
		_printer.print("Java: Created StarCadSesor on client");
	}
	
	public StarCadBoundary getStarCadBoundary() {
		return (StarCadBoundary) getClientServerObject(_boundaryTag);
	}
	
	public String getType() {
		return getString(_typeTag);
	}
	
	public String getQuantity() {
		return getString(_quantityTag);
	}
	
	public String getUnits() {
		return getString(_unitsTag);
	}
	
	public boolean isEmpty(){
		return true;
	}
	
	/**
	 * Returns the scalar report stored by setScalarReport. RunReport treats null as "none stored
	 * yet" and creates one.
	 */
	public ScalarReport hasScalarReport() {
		return (ScalarReport) this.getClientServerObject(_scalarReportTag);
	}
	
	/**
	 * Stores the report under the scalarReport key, so later calls to hasScalarReport and
	 * RunReport get it back.
	 */
	public void setScalarReport(ScalarReport ccmpReport) {
		this.set(_scalarReportTag, ccmpReport);	
	}
	
	public ForceAndMomentBaseReport hasForceAndMomentBaseReport() {
		return (ForceAndMomentBaseReport) this.getClientServerObject(_forceAndMomentBaseReportTag);
	}
	
	public void setForceAndMomentBaseReport(ForceAndMomentBaseReport ccmpReport) {
		this.set(_forceAndMomentBaseReportTag, ccmpReport);	
	}
	
	/**
	 * Takes the simulation and the args property, which is not read. Returns a NeoProperty whose
	 * "vector" entry holds one value for a scalar report, three values (x, y, z) for a force or
	 * moment report, or nothing when no report exists.
	 */
	public NeoProperty RunReport(Simulation simulation, NeoProperty args) {
		
		String type = this.getType();
		String quantity = this.getQuantity();
		double value = 0.0;
		Vector myVector = new Vector();
		_printer.print("Java: The report type is  " + type + " " + quantity);
		
		// Both stored reports are fetched before the type is checked. Each branch below creates a
		// report only when the matching one is null. A report stored earlier is kept even if the
		// type has since changed to one that would create a different report class.
		ScalarReport myScalarReport = this.hasScalarReport();
		ForceAndMomentBaseReport myForceAndMomentReport = this.hasForceAndMomentBaseReport();
		
		// String matching is case-insensitive. A type that matches no branch creates nothing, and
		// any stored report is evaluated as it is.
		if (type.equalsIgnoreCase("Mass Flow Data")) {
			
			if (myScalarReport == null) {
				// A mass flow report gets no field function. Only its parts are set, later.
				myScalarReport = (ScalarReport) simulation.getReportManager().createReport(MassFlowReport.class);
				this.setScalarReport(myScalarReport);	
			}
			
		} else if (type.equalsIgnoreCase("Mass Flux Data")) {
			
			
			if (myScalarReport == null) {
				myScalarReport = (ScalarReport) simulation.getReportManager().createReport(MassFlowAverageReport.class);
				this.setScalarReport(myScalarReport);
			}
				
			// The MassFlux field function is assigned on every run, including when the report was
			// reused.
			PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("MassFlux"));
			myScalarReport.setScalar(primitiveFieldFunction);
			
		} else if (type.equalsIgnoreCase("Force Data")) {
			
			if (myForceAndMomentReport == null) {
				myForceAndMomentReport = (ForceAndMomentBaseReport) simulation.getReportManager().createReport(ForceReport.class);
				this.setForceAndMomentBaseReport(myForceAndMomentReport);	
			}
				
			// Net, pressure and shear map to force option indices 2, 1 and 0. A quantity that
			// matches none of them leaves the option as it was. For example, "Pressure Force [Fx,
			// Fy, Fz]" selects 1.
			if (quantity.equalsIgnoreCase("Net Force [Fx, Fy, Fz]")) {
				myForceAndMomentReport.getForceOption().setSelected(2);
			} else if (quantity.equalsIgnoreCase("Pressure Force [Fx, Fy, Fz]")){
				myForceAndMomentReport.getForceOption().setSelected(1);
			} else if (quantity.equalsIgnoreCase("Shear Force [Fx, Fy, Fz]")) {
				myForceAndMomentReport.getForceOption().setSelected(0);
			}
			
		} else if (type.equalsIgnoreCase("Force Coefficient Data")) {
			
			if (myForceAndMomentReport == null) {
				myForceAndMomentReport = (ForceAndMomentBaseReport) simulation.getReportManager().createReport(ForceCoefficientReport.class);
				this.setForceAndMomentBaseReport(myForceAndMomentReport);	
			}
				
			// Same 2/1/0 mapping as the force branch, applied to a force coefficient report.
			if (quantity.equalsIgnoreCase("Net Force Coefficient [Cfx, Cfy, Cfz]")) {
				myForceAndMomentReport.getForceOption().setSelected(2);
			} else if (quantity.equalsIgnoreCase("Pressure Force Coeffcient [Cfx, Cfy, Cfz]")){
				myForceAndMomentReport.getForceOption().setSelected(1);
			} else if (quantity.equalsIgnoreCase("Shear Force Coefficient [Cfx, Cfy, Cfz]")) {
				myForceAndMomentReport.getForceOption().setSelected(0);
			}
			
		} else if (type.equalsIgnoreCase("Torque Data")) {
			
			if (myForceAndMomentReport == null) {
				myForceAndMomentReport = (ForceAndMomentBaseReport) simulation.getReportManager().createReport(MomentReport.class);
				this.setForceAndMomentBaseReport(myForceAndMomentReport);	
			}
				// Printed whether the report was just created or reused.
				_printer.print("Java: The Torque Data report was successfully created");
				
			// Same 2/1/0 mapping again, applied to the moment report's force option.
			if (quantity.equalsIgnoreCase("Net Torque [Tx, Ty, Tz]")) {
				myForceAndMomentReport.getForceOption().setSelected(2);
			} else if (quantity.equalsIgnoreCase("Pressure Torque [Tx, Ty, Tz]")){
				myForceAndMomentReport.getForceOption().setSelected(1);
			} else if (quantity.equalsIgnoreCase("Shear Torque [Tx, Ty, Tz]")) {
				myForceAndMomentReport.getForceOption().setSelected(0);
			}
			_printer.print("Java: The Torque Data Force Option was successfully Selected");
				
		} else if (type.equalsIgnoreCase("Boundary Heat Transfer Data")) {
			
			if (myScalarReport == null) {
				// A heat transfer report, like the mass flow one, gets no field function here.
				myScalarReport = (ScalarReport) simulation.getReportManager().createReport(HeatTransferReport.class);
				this.setScalarReport(myScalarReport);	
			}	
			
		} else if (type.equalsIgnoreCase("Mass Flow Averaged Boundary Data") || type.equalsIgnoreCase("Area Averaged Boundary Data") || type.equalsIgnoreCase("Surface Uniformity Index")) {
			
			if(type.equalsIgnoreCase("Mass Flow Averaged Boundary Data")) {
				
				if(myScalarReport==null) {	
					myScalarReport = (ScalarReport)simulation.getReportManager().createReport(MassFlowAverageReport.class);
					this.setScalarReport(myScalarReport);
				}				
				
			} else if (type.equalsIgnoreCase("Area Averaged Boundary Data")) {
				if(myScalarReport==null) {
					myScalarReport = (ScalarReport)simulation.getReportManager().createReport(AreaAverageReport.class);	
					this.setScalarReport(myScalarReport);
				}				
			} else if(type.equalsIgnoreCase("Surface Uniformity Index")) {
				
				if(myScalarReport==null) {
					myScalarReport = (ScalarReport)simulation.getReportManager().createReport(SurfaceUniformityReport.class);
					this.setScalarReport(myScalarReport);	
				}
				
			}
						
			// Velocity is reduced to a scalar either by its magnitude or by a component: X, Y and
			// Z use component indices 0, 1 and 2. A quantity that matches no branch leaves the
			// report's scalar as it was.
			if(quantity.equalsIgnoreCase("Velocity: Magnitude")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("Velocity"));
				VectorMagnitudeFieldFunction vectorMagnitudeFieldFunction	=	(VectorMagnitudeFieldFunction	)	(primitiveFieldFunction.getMagnitudeFunction());
				myScalarReport.setScalar(vectorMagnitudeFieldFunction);
			}else if (quantity.equalsIgnoreCase("Velocity: X-Component")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("Velocity"));
				VectorComponentFieldFunction vectorComponentFieldFunction=(VectorComponentFieldFunction) (primitiveFieldFunction.getComponentFunction(0));
				myScalarReport.setScalar(vectorComponentFieldFunction);
			}else if (quantity.equalsIgnoreCase("Velocity: Y-Component")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("Velocity"));
				VectorComponentFieldFunction vectorComponentFieldFunction=(VectorComponentFieldFunction) (primitiveFieldFunction.getComponentFunction(1));
				myScalarReport.setScalar(vectorComponentFieldFunction); 
			}else if (quantity.equalsIgnoreCase("Velocity: Z-Component")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("Velocity"));
				VectorComponentFieldFunction vectorComponentFieldFunction=(VectorComponentFieldFunction) (primitiveFieldFunction.getComponentFunction(2));
				myScalarReport.setScalar(vectorComponentFieldFunction);
				
			}else if (quantity.equalsIgnoreCase("Pressure")){
				// The remaining quantities map directly to a field function of the same name with
				// the spaces removed.
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("Pressure"));
				myScalarReport.setScalar(primitiveFieldFunction);
			}else if (quantity.equalsIgnoreCase("Total Pressure")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("TotalPressure"));
				myScalarReport.setScalar(primitiveFieldFunction);

			}else if (quantity.equalsIgnoreCase("Density")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("Density"));
				myScalarReport.setScalar(primitiveFieldFunction);

			}else if (quantity.equalsIgnoreCase("Turbulent Kinetic Energy")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("TurbulentKineticEnergy"));
				myScalarReport.setScalar(primitiveFieldFunction);

			}else if (quantity.equalsIgnoreCase("Turbulent Dissipation Rate")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("TurbulentDissipationRate"));
				myScalarReport.setScalar(primitiveFieldFunction);

			}else if (quantity.equalsIgnoreCase("Turbulent Viscosity")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("TurbulentViscosity"));
				myScalarReport.setScalar(primitiveFieldFunction);

			}else if (quantity.equalsIgnoreCase("Temperature")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("Temperature"));
				myScalarReport.setScalar(primitiveFieldFunction);

			}else if (quantity.equalsIgnoreCase("Total Temperature")){
				PrimitiveFieldFunction primitiveFieldFunction = ((PrimitiveFieldFunction)simulation.getFieldFunctionManager().getFunction("TotalTemperature"));
				myScalarReport.setScalar(primitiveFieldFunction);

			}else if (quantity.equalsIgnoreCase("Passive Scalar Value")){

			}
			
		}
		
		// An empty boundary list is only logged. The report is still evaluated with no parts.
		Vector<Boundary> boundaries = this.getStarCadBoundary().getBoundaries();
		if (boundaries.isEmpty()) {
			_printer.print("Java: No boundary has been set");
		} else {
			_printer.print("Java: Boundary was retrieved");
		}
	
		NeoProperty result = new NeoProperty();
	
		
		// The scalar report wins when both are stored. For example, a sensor that holds both a
		// stored mass flow report and a force report returns one value, not three.
		if(myScalarReport != null) {
			// Parts must be set before getValue so that the value covers this sensor's current
			// boundaries.
			myScalarReport.getParts().setObjects(boundaries);
			value = myScalarReport.getValue();
			_printer.print(	"Java: The scalar Report is  " + value);
			// Inserting at index 0 of an empty vector makes the list a single element.
			myVector.add(0,value);
			_printer.print(	"Java: Test value is  " + myVector.get(0));
		} else if (myForceAndMomentReport != null) {	
			_printer.print("Java: The Force and Moment Report");
			myForceAndMomentReport.getParts().setObjects(boundaries);
			_printer.print("Java: Set Object Successfully");
			// The three components are added at indices 0, 1 and 2 in x, y, z order.
			Vector3 myVector3 = myForceAndMomentReport.getValue();
			myVector.add(0,myVector3.x);
			myVector.add(1,myVector3.y);
			myVector.add(2,myVector3.z);
			_printer.print(	"Java: The Force Report; x =  " + myVector3.x);
			_printer.print(	"Java: The Force Report; y =  " + myVector3.y);
			_printer.print(	"Java: The Force Reportz z =  " + myVector3.z);
		}
				
		// With neither report present, the vector stays empty and its size prints as 0.
		result.put(_vectorTag, myVector);
		_printer.print(	"Java: Size of vectorValue is  " + myVector.size());
		return result;
		
	}
	
	   
}
