/*
 * A mesh control that applies to a chosen set of faces, kept in a faces manager child; getChildren
 * places that manager before the inherited children.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class StarCadFaceMeshControl extends StarCadMeshControl
{
  private static final String _facesTag = "faces";

  public StarCadFaceMeshControl(ClientServerObjectKey key)
  {
    super(key);
  }

  public StarCadFaceManager getStarCadFaces()
  {
    return (StarCadFaceManager) getClientServerObject(_facesTag);
  }

  /**
   * Reported as non-empty regardless of how many faces the control lists.
   */
  public boolean isEmpty()
  {
    return false;
  }

  @Override
  public Collection<Object> getChildren()
  {
    // put the StarCadFaces first
    Vector<Object> keys = new Vector<>(super.getChildren());
    keys.add(0, getStarCadFaces());
    return keys;
  }
}
