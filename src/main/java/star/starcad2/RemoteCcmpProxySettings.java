/*
 * A StarCadObject reached through its client-server key that adds nothing of its own.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class RemoteCcmpProxySettings extends StarCadObject {

  public RemoteCcmpProxySettings(ClientServerObjectKey key) {
    super(key);
  }
}
