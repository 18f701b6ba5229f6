/*
 * Holds StarCadFace objects, as used for a body's faces and for face groups; it declares
 * StarCadFace as its managed type and has its journal symbol inlined.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadFaceManager extends ClientServerObjectManager<StarCadFace>
{
  private static final String _thisClassNameTag = "StarCadFaceManager";

  public StarCadFaceManager(ClientServerObjectKey key)
  {
    super(key);
  }

  public boolean inlineJournalSymbol() {
    return true;
  }

  public Class<? extends ClientServerObject> getManagedType() {
    return StarCadFace.class;
  }
}
