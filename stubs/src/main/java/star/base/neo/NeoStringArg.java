// Stand-in for STAR-CCM+: a string argument of a journaled method.
package star.base.neo;

public class NeoStringArg implements NeoJournableArgument {

    private final String _value;

    public NeoStringArg(String value) {
        _value = value;
    }

    public String getJournalArgument() {
        return "\"" + StringHelper.encode(_value) + "\"";
    }
}
