// Stand-in for STAR-CCM+: an enum whose elements are sent by their int value.
package star.base.neo;

public interface SerializableEnum {

    int getValue();

    class Utils {

        public static SerializableEnum getElement(Class<? extends SerializableEnum> type, int value) {
            for (SerializableEnum element : type.getEnumConstants()) {
                if (element.getValue() == value) {
                    return element;
                }
            }
            throw new NeoException("No element of " + type.getSimpleName() + " with value " + value);
        }
    }
}
