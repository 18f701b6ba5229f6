/*
 * A face group behaves exactly as a StarCadFaceManager, adding no members.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadFaceGroup extends StarCadFaceManager
{
  public StarCadFaceGroup(ClientServerObjectKey key)
  {
    super(key);
  }
}
