/*
 * Gets and sets two stored values of a StarCadObject: the CAD file directory as a string and the
 * CAD client update mode. The mode is stored as its integer value and turned back into a
 * StarCadUpdateMode through SerializableEnum.Utils when read, so both directions rely on the same
 * numbering.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.SerializableEnum;

public class RemoteStarCadSettings extends StarCadObject {

  private static final String _cadFileDirTag = "cadFileDir";
  private static final String _cadClientUpdateModeTag = "cadClientUpdateMode";

  public RemoteStarCadSettings(ClientServerObjectKey key) {
    super(key);
  }

  public String getCadFileDir() {
    return getString(_cadFileDirTag);
  }

  public void setCadFileDir(String dir) {
    set(_cadFileDirTag, dir);
  }

  public StarCadUpdateMode getCadClientUpdateModeEnum() {
    return (StarCadUpdateMode) SerializableEnum.Utils.getElement(StarCadUpdateMode.class, getInt(_cadClientUpdateModeTag));
  }

  public void setCadClientUpdateMode(StarCadUpdateMode mode) {
    set(_cadClientUpdateModeTag, mode.getValue());
  }
}
