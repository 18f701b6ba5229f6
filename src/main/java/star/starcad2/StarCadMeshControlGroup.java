/*
 * A mesh control group behaves exactly as a StarCadMeshControlManager, adding no members.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadMeshControlGroup extends StarCadMeshControlManager
{
  public StarCadMeshControlGroup(ClientServerObjectKey key)
  {
    super(key);
  }
}
