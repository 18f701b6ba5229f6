/*
 * Container for CAD-client function providers; its managed type is the general NamedObject, so its
 * contents are not narrowed to StarCadFunctionProvider.
 */
package star.starcad2;

import star.annotation.Internal;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NamedObject;
import star.locale.annotation.StarBean;

@Internal
@StarBean(display="Function Providers", hint="CAD Clients Function Providers")
public class StarCadFunctionProviderManager extends ClientServerObjectManager<NamedObject> {
  public StarCadFunctionProviderManager(ClientServerObjectKey key) {
    super(key);
  }
  
  public Class<? extends ClientServerObject> getManagedType() {
    return NamedObject.class;
  }
}
