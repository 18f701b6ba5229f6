// Stand-in for STAR-CCM+: EnergyUserVolumeSourceOption.
package star.energy;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class EnergyUserVolumeSourceOption extends Option {

    public EnergyUserVolumeSourceOption(ClientServerObjectKey key) {
        super(key);
    }
}
