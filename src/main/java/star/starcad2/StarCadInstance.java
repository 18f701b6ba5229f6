/*
 * Links a CAD instance to an assembly, a part, a coordinate system and a parent assembly, and
 * decides whether it takes part in geometry transfer. The has-prefixed getters return null when a
 * link is absent, while the get-prefixed ones throw NeoException instead. shouldTransfer combines
 * the document's transfer settings with the instance's hidden flag.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;

public class StarCadInstance extends StarCadObject{

  private static final String _assemblyTag = "assembly";
  private static final String _partTag = "part";
  private static final String _coordinateSystemTag = "coordsys";
  private static final String _parentassemblyTag = "parentassembly";
  private static final String _isHideTag = "isHide";

  public StarCadInstance(ClientServerObjectKey key) {
    super(key);
  }

  public StarCadCoordinateSystem hasStarCadCoordinateSystem() {
    return (StarCadCoordinateSystem) getClientServerObject(_coordinateSystemTag);
  }

  public StarCadCoordinateSystem getStarCadCoordinateSystem() {
    StarCadCoordinateSystem coordinateSystem = hasStarCadCoordinateSystem();
    if (coordinateSystem == null) {
      throw new NeoException("Ccmp StarCadCoordinateSystem not available when expected");
    }
    return coordinateSystem;
  }

  public StarCadAssembly hasStarCadAssembly() {
    return (StarCadAssembly) getClientServerObject(_assemblyTag);
  }

  public StarCadAssembly getStarCadAssembly() {
    StarCadAssembly starcadAssem = hasStarCadAssembly();
    if (starcadAssem == null) {
      throw new NeoException("Ccmp StarCadAssembly not available when expected");
    }
    return starcadAssem;
  }

  public StarCadPart hasStarCadPart() {
    return (StarCadPart) getClientServerObject(_partTag);
  }

  /**
   * Unlike the assembly and coordinate system links, the parent link has no null-returning variant
   * in this class.
   */
  public StarCadAssembly getParentStarCadAssembly() {
    StarCadAssembly parentStarcadAssem = (StarCadAssembly) getClientServerObject(_parentassemblyTag);
    if (parentStarcadAssem == null) {
      throw new NeoException("Ccmp parent StarCadAssembly not available when expected");
    }
    return parentStarcadAssem;
  }

  public boolean getIsHide() {
    return getBoolean(_isHideTag);
  }

  public boolean shouldTransfer() {
    // check for the visibility of the part
    StarCadGeometryTransferSettings settings =
      getStarCadDocument().getStarCadGeometryTransferSettings();
    // Without transfer settings every instance is transferred. Otherwise only a hidden instance
    // with hidden-geometry transfer switched off returns false: isHide true with transfer-hidden
    // false gives false, and all other combinations give true.
    if (null == settings) {
      return true;
    }

    // hidden instances are transferred only when the settings allow it
    return settings.getTransferHiddenGeometry() ? true : !getIsHide();
  }
}
