// Stand-in for STAR-CCM+: how a custom mesh control treats prisms.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PartsCustomPrismsOption extends Option {

    public enum Type {
        DISABLE(1),
        CUSTOMIZE(2);

        private final int _value;

        Type(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public PartsCustomPrismsOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setSelected(Type type) {
        setSelected(type.getValue());
    }
}
