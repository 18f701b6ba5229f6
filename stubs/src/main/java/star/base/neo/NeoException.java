// Stand-in for STAR-CCM+: the exception that commands throw; it carries a property set.
package star.base.neo;

import java.util.logging.Level;

public class NeoException extends RuntimeException {

    private final NeoProperty _property = new NeoProperty();

    public NeoException(String message) {
        super(message);
        _property.put("message", message);
    }

    public NeoException(Throwable cause) {
        super(cause.getMessage() == null ? cause.toString() : cause.getMessage(), cause);
        _property.put("message", getMessage());
    }

    public NeoException(String message, NeoProperty property) {
        this(message);
        for (String tag : property.getKeys()) {
            _property.put(tag, property.get(tag));
        }
    }

    public NeoProperty getNeoProperty() {
        return _property;
    }

    public Level getSeverity() {
        return Level.SEVERE;
    }
}
