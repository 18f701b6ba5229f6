// Stand-in for STAR-CCM+: reads the message that a property set of a command carries.
package star.base.neo;

public class NeoMessageProcessor {

    private static final String _messageTag = "message";

    private final NeoProperty _property;

    public NeoMessageProcessor(NeoProperty property) {
        _property = property;
    }

    public String getInfoMessage() {
        return _property.getString(_messageTag);
    }
}
