// Stand-in for STAR-CCM+: whether a custom mesh control sets its own minimum surface size.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PartsMinimumSurfaceSizeOption extends Option {

    public enum Type {
        CUSTOM(1);

        private final int _value;

        Type(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public PartsMinimumSurfaceSizeOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setSelected(Type type) {
        setSelected(type.getValue());
    }
}
