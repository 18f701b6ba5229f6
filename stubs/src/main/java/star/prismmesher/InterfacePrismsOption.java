// Stand-in for STAR-CCM+: whether prisms grow from an interface.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class InterfacePrismsOption extends Option {

    private static final String _prismsEnabledTag = "prismsEnabled";

    public InterfacePrismsOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setPrismsEnabled(boolean enabled) {
        set(_prismsEnabledTag, enabled);
    }
}
