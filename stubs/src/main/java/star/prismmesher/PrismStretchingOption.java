// Stand-in for STAR-CCM+: how the prism layer stretching is given.
package star.prismmesher;

import star.base.neo.ClientServerObjectKey;
import star.common.Option;

public class PrismStretchingOption extends Option {

    public enum Type {
        THICKNESS_RATIO(2);

        private final int _value;

        Type(int value) {
            _value = value;
        }

        public int getValue() {
            return _value;
        }
    }

    public PrismStretchingOption(ClientServerObjectKey key) {
        super(key);
    }

    public void setSelected(Type type) {
        setSelected(type.getValue());
    }
}
