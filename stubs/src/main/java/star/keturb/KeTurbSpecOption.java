// Stand-in for STAR-CCM+: KeTurbSpecOption.
package star.keturb;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class KeTurbSpecOption extends Option {

    public KeTurbSpecOption(ClientServerObjectKey key) {
        super(key);
    }
}
