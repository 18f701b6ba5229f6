// Stand-in for STAR-CCM+: the exception that commands throw; it carries a property set.
package star.base.neo;

import java.util.logging.Level;

public class NeoException extends RuntimeException {

    private final NeoProperty _property = new NeoProperty();

    public NeoException(String message) {
        super(message);
        _property.put("message", message);
    }

    /** An exception of the cause; its message is the first message found down the causes. */
    public NeoException(Throwable cause) {
        super(messageOf(cause), cause);
        _property.put("message", getMessage());
    }

    private static String messageOf(Throwable cause) {
        for (Throwable t = cause; t != null; t = t.getCause()) {
            if (t.getMessage() != null) {
                return t.getMessage();
            }
        }
        return cause.toString();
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
