/*
 * Keeps a fixed, case-insensitive table of named units, each with a factor to SI base units and a
 * set of dimensions, filled once when the singleton is built. getUnits resolves a name against a
 * simulation UnitsManager first, then creates a new UserUnits from the table entry, and throws
 * NeoException when neither knows the name. updateUserUnits copies the table's conversion and
 * dimensions onto an existing UserUnits whose presentation name matches an entry. dumpUnitsManager
 * runs only when an environment variable asks for it; it registers every table entry with the
 * manager and then prints each of the manager's units.
 */
package star.starcad2;

import java.util.Iterator;
import java.util.TreeMap;

import star.base.neo.NeoException;
import star.common.Dimensions;
import star.common.Units;
import star.common.UnitsManager;
import star.common.UserUnits;

public class ScUnitsManager {

  /**
   * Keys compare without case, so "M^2" and "m^2" find the same entry, and adding a name that
   * differs only by case replaces the earlier entry.
   */
  private TreeMap<String, ScUnits> _units = 
    new TreeMap<String, ScUnits>(String.CASE_INSENSITIVE_ORDER); 
  /**
   * Static fields initialise in textual order, so _printer is still null while this constructor
   * runs; the constructor and addUnits must not print.
   */
  private static ScUnitsManager _singleton = new ScUnitsManager(); 
  private static ScPrinter _printer = new ScPrinter("unitsmanager");

  public static ScUnitsManager getSingleton() {
    return _singleton;
  }

  /**
   * Inner class holding one table entry; the first constructor gives offset 0, so getOffset is
   * nonzero only for entries built with the second constructor.
   */
  public class ScUnits {
    private double _conversion;
    private double _offset;
    private Dimensions _dimensions;
    
    public ScUnits(String name, double conversion, Dimensions dims) {
      _conversion = conversion;
      _offset = 0.0;
      _dimensions = dims;
    }

    /**
     * Meant for temperature scales: the dimensions are fixed to temperature^1 and the offset is
     * kept alongside the factor.
     */
    public ScUnits(String name, double conversion, double offset) {
      _conversion = conversion;
      _offset = offset;

      _dimensions = new Dimensions();
      _dimensions.setTemperature(1);
    }

    public double getConversion() {
      return _conversion;
    }

    public Dimensions getDimensions() {
      return _dimensions;
    }
 
    public double getOffset() {
      return _offset;
    }
  }

  /**
   * Each local is the size of one unit in SI base units, and composite factors are built from
   * them; for example rpm = rev/min = 2π/60 ≈ 0.10472 rad/s, and ft^3 = 0.3048³ ≈ 0.0283168 m^3.
   */
  private ScUnitsManager() {
    double kg = 1.0;
    double lb = .45359237;
    double slug = 14.593903; 
    double m = 1.0;
    double mm = 0.001; 
    double cm = 0.01;
    double in = .0254;
    double ft = .3048;
    double micron = 0.000001;
    double nm = 0.000000001;
    double mi = 1609.344;
    double radian = 1.0;
    // Equal to π/180 radians.
    double deg = 0.0174532925199433;
    double rev = 2.0 * Math.PI * radian;
    double s = 1.0;
    double min = 60.0 * s;
    double hr = 3600.0 * s;
    double knot = 0.514444444;
    double joule = 1.0;
    double btu = 1055.05585262; 
    double W = joule / s;

    double K = 1.0;
    // Calling methods setting temperature units need to add the offset
    double F = 0.5555556;
    // F and R share this factor, so each btu/...F entry has the same conversion as its btu/...R
    // partner; only interval sizes are stored here, not the scale offset.
    double R = 0.5555556;

    double kg_mol = 1.0;
    // A kg_mol is 1 and a mol is 0.001, so "kg/mol" gets 1/0.001 = 1000 while "kg/kmol" gets 1.
    double mol = 0.001;

    /* Note that 32.174 pounds-mass are equivalent to 1 slug */

    Dimensions areaDims = new Dimensions();
    areaDims.setLength(2);

    addUnits("ft^2", ft*ft, areaDims);
    addUnits("in^2", in*in, areaDims);
    addUnits("m^2", m*m, areaDims);
    addUnits("mm^2", mm*mm, areaDims);

    Dimensions volDims = new Dimensions();
    volDims.setVolume(1);

    addUnits("ft^3", ft*ft*ft, volDims);
    addUnits("in^3", in*in*in, volDims);
    addUnits("m^3", m*m*m, volDims);
    addUnits("mm^3", mm*mm*mm, volDims);

    Dimensions powerDims = new Dimensions();
    powerDims.setPower(1);
    
    // Given as a literal rather than derived: one ft·lbf/s is taken as 1.356 W.
    addUnits("ftlbf/s", 1.356, powerDims);
    addUnits("btu/s", btu, powerDims);

    Dimensions angularVelocityDims = new Dimensions();
    angularVelocityDims.setAngularVelocity(1);

    addUnits("radian/s", radian, angularVelocityDims);
    addUnits("deg/s", deg, angularVelocityDims);
    addUnits("rps", rev, angularVelocityDims);
    addUnits("rpm", rev/min, angularVelocityDims);

    Dimensions densityDims = new Dimensions();
    densityDims.setMass(1);
    densityDims.setVolume(-1);
  
    addUnits("kg/m^3", kg/(m*m*m), densityDims);
    addUnits("lbm/ft^3", lb/(ft*ft*ft), densityDims);
    addUnits("slug/ft^3", slug/(ft*ft*ft), densityDims); 
    addUnits("lbm/in^3", lb/(in*in*in), densityDims);

    Dimensions viscDims = new Dimensions();
    viscDims.setMass(1);
    viscDims.setLength(-1);
    viscDims.setTime(-1);
  
    addUnits("Pa-s", 1, viscDims);
    addUnits("kg/m.s", 1, viscDims);
    addUnits("slug/ft.s", slug/ft, viscDims);
    addUnits("lb/ft.s", lb/ft, viscDims);
    addUnits("poise", .1, viscDims);

    // Worked values: the first name gives 1/1000 = 0.001 and the second gives 1000, relative to
    // Pa-s = 1.
    addUnits("kg/m.s*1E3", kg/(m*s*1000), viscDims);
    addUnits("1E3*kg/m.s", 1000*kg/(m*s), viscDims);

    Dimensions mfrDims = new Dimensions();
    mfrDims.setMass(1);
    mfrDims.setTime(-1);

    addUnits("kg/s", kg/s, mfrDims);
    // Since s is 1.0, factors such as lb/s, ft/s and ft/s^2 skip the division by s; lb/s =
    // 0.45359237 kg/s.
    addUnits("lb/s", lb, mfrDims);
    addUnits("slug/s", slug, mfrDims);

    Dimensions speedDims = new Dimensions();
    speedDims.setVelocity(1);

    addUnits("m/s", m/s, speedDims);
    addUnits("ft/s", ft, speedDims);
    addUnits("in/s", in, speedDims);
    addUnits("knot", knot, speedDims);

    Dimensions condDims = new Dimensions();
    condDims.setEnergy(1);
    condDims.setTime(-1);
    condDims.setLength(-1);
    condDims.setTemperature(-1);

    addUnits("W/m-K", W/(m*K), condDims);
    addUnits("btu/hr.ft.F", btu/(hr*ft*F), condDims);
    addUnits("btu/hr.ft.R", btu/(hr*ft*R), condDims);

    Dimensions cpDims = new Dimensions();
    cpDims.setEnergy(1);
    cpDims.setMass(-1);
    cpDims.setTemperature(-1);

    addUnits("J/kg-K", 1, cpDims);
    addUnits("btu/lbm.F", btu/(lb*F), cpDims);
    addUnits("btu/lbm.R", btu/(lb*R), cpDims);

    Dimensions molwtDims = new Dimensions();
    molwtDims.setMass(1);
    molwtDims.setQuantity(-1);

    addUnits("kg/mol", 1/mol, molwtDims);
    addUnits("kg/kmol", 1, molwtDims);
    // With kg_mol = 1, this gives 0.45359237, treating lbm/kmol as pounds-mass per kilogram-mole.
    addUnits("lbm/kmol", lb/kg_mol, molwtDims);

    Dimensions heatfluxDims = new Dimensions();
    heatfluxDims.setPower(1);
    heatfluxDims.setLength(-2);

    addUnits("W/m^2", W/(m*m), heatfluxDims);
    addUnits("btu/hr.ft^2", btu/(hr*ft*ft), heatfluxDims);
    addUnits("btu/s.ft^2", btu/(s*ft*ft), heatfluxDims);

    Dimensions hcDims = new Dimensions();
    hcDims.setPower(1);
    hcDims.setLength(-2);
    hcDims.setTemperature(-1);

    addUnits("W/m^2.K", W/(m*m*K), hcDims);
    addUnits("btu/hr.ft^2.F", btu/(hr*ft*ft*F), hcDims);
    addUnits("btu/s.ft^2.F", btu/(s*ft*ft*F), hcDims);
    addUnits("btu/s.ft^2.R", btu/(s*ft*ft*R), hcDims);

    Dimensions alphaDims = new Dimensions();
    alphaDims.setMass(1);
    alphaDims.setLength(-4);

    addUnits("kg/m^4", 1, alphaDims);
    addUnits("lb/ft^4", lb/(ft*ft*ft*ft), alphaDims);

    Dimensions betaDims = new Dimensions();
    betaDims.setMass(1);
    betaDims.setLength(-3);
    betaDims.setTime(-1);

    addUnits("kg/m^3.s", 1, betaDims);
    addUnits("lb/ft^3.s", lb/(ft*ft*ft*s), betaDims);

    Dimensions accelDims = new Dimensions();
    accelDims.setLength(1);
    accelDims.setTime(-2);

    addUnits("ft/s^2", ft, accelDims);
    addUnits("in/s^2", in, accelDims);
    addUnits("m/s^2", m/(s*s), accelDims);

    Dimensions volHeatSrcDims = new Dimensions();
    volHeatSrcDims.setPower(1);
    volHeatSrcDims.setVolume(-1);

    addUnits("btu/ft^3", btu/(ft*ft*ft), volHeatSrcDims);
    addUnits("btu/in^3", btu/(in*in*in), volHeatSrcDims);
    addUnits("W/m^3", W/(m*m*m), volHeatSrcDims);

    Dimensions keDims = new Dimensions();
    keDims.setEnergy(1);
    keDims.setMass(-1);

    addUnits("J/kg", 1, keDims);
    addUnits("btu/lbm", btu/lb, keDims);

    Dimensions epsDims = new Dimensions();
    epsDims.setLength(2);
    epsDims.setTime(-3);
  
    addUnits("m^2/s^3", 1, epsDims);
    addUnits("ft^2/s^3", ft*ft, epsDims);

    Dimensions mflxDims = new Dimensions();
    mflxDims.setMass(1);
    mflxDims.setLength(-2);
    mflxDims.setTime(-1);
  
    addUnits("lbm/ft^2.s", lb/(ft*ft), mflxDims);

    Dimensions lengthDims = new Dimensions();
    lengthDims.setLength(1);

    addUnits("micron", micron, lengthDims);
    addUnits("nm", nm, lengthDims);
    addUnits("nanometer", nm, lengthDims);

    addUnits("meter", m, lengthDims);
    addUnits("centimeter", cm, lengthDims);
    addUnits("millimeter", mm, lengthDims);
    addUnits("kilometer", 1000 * m, lengthDims);

    addUnits("mile", mi, lengthDims);
    addUnits("feet", ft, lengthDims);
    addUnits("inch", in, lengthDims);

    Dimensions angleDims = new Dimensions();
    angleDims.setAngle(1);
    addUnits("radian", radian, angleDims);
    addUnits("radians", radian, angleDims);
    addUnits("degrees", deg, angleDims);
  }

  /**
   * put replaces any earlier entry whose key matches without regard to case, so the last addUnits
   * call for a name wins.
   */
  private void addUnits(String name, double factor, Dimensions dims) {
    _units.put(name, new ScUnits(name, factor, dims));
  }

  /**
   * Resolves the name against the UnitsManager of the current StarCad2 simulation.
   */
  public static Units getUnits(String name) {
    return getSingleton().getUnits(StarCad2.getSimulation().getUnitsManager(), name);
  }

  public static void updateUserUnits(UserUnits userUnits) {
    getSingleton().updateCcmpUserUnits(userUnits);
  }

  /**
   * Names absent from the table leave userUnits unchanged.
   */
  private void updateCcmpUserUnits(UserUnits userUnits) {
    ScUnits scu = _units.get(userUnits.getPresentationName());

    if (scu != null) {
      // Double.compare is used so the setter runs only when the stored value actually differs.
      if (Double.compare(userUnits.getConversion(), scu.getConversion()) != 0)
        userUnits.setConversion(scu.getConversion());
      
      // This is a reference comparison, so any Dimensions object other than the table's own
      // instance is replaced, even if it holds the same exponents.
      if (userUnits.getDimensions() != scu.getDimensions())
        userUnits.setDimensions(scu.getDimensions());
    }
  }

  public static Units getScUnits(UnitsManager unitsManager, String name) {
    return getSingleton().getUnits(unitsManager, name);
  }

  /**
   * The manager is asked first, so units it already holds take priority over the table's entry
   * with the same name.
   */
  private Units getUnits(UnitsManager unitsManager, String name) {
    _printer.print("ScUnitsManager.getUnits() A manager = " + 
                   unitsManager + " name = " + name);

    Units ccmpUnits = unitsManager.hasUnits(name);
    if (ccmpUnits != null) {
      _printer.print("ScUnitsManager.getUnits() B returning: " + ccmpUnits);
      return ccmpUnits;
    }

    ScUnits scUnits = _units.get(name);
    if (scUnits != null) {
      // A new UserUnits gets the table's factor and dimensions; the table's offset is not copied
      // onto it.
      UserUnits uUnits = unitsManager.createUnits();
      uUnits.setPresentationName(name);
      uUnits.setConversion(scUnits.getConversion());
      uUnits.setDimensions(scUnits.getDimensions());

      _printer.print("ScUnitsManager.getUnits() C returning: " + uUnits);
      return uUnits;
    }
    
    // Reached when neither the manager nor the table knows the name, including names that differ
    // only in spelling, such as "ft2".
    throw new NeoException("STAR-CAD Units conversion information not found for: " + name);
  }

  public void dumpUnitsManager(UnitsManager unitsManager) {
    // The dump is enabled only when STARCAD_CONSOLE contains "unitsmanager", the same tag the
    // printer was created with.
    String consoleSpec = System.getenv("STARCAD_CONSOLE");
    boolean doDump = (consoleSpec != null && consoleSpec.contains("unitsmanager"));

    if (!doDump)
      return;

    if (unitsManager == null)
      return;

    // Looking up every table key adds each missing unit to the manager, so the dump that follows
    // lists the table's units along with the manager's own, and the manager keeps these additions
    // afterward.
    Iterator it = _units.keySet().iterator();
    while(it.hasNext()) {
      String unitName = (String)it.next();
      getUnits(unitsManager, unitName);
    }

    _printer.print("UnitsManager Dump...");
    for(Units units : unitsManager.getObjects()) {
      _printer.print("_conversionMap[\"" + units.getPresentationName() + "\"] = " +
                     units.getConversion() + ";");
      // Offsets are printed only when nonzero, so units whose conversion is a pure scale appear
      // just in the conversion lines.
      if (units.getOffset() != 0)
        _printer.print("_offsetMap[\"" + units.getPresentationName() + "\"] = " +
                       units.getOffset() + ";");
    }
  }
}
