// Stand-in for STAR-CCM+: WallThermalOption.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class WallThermalOption extends Option {

    public WallThermalOption(ClientServerObjectKey key) {
        super(key);
    }
}
