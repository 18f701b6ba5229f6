// Stand-in for STAR-CCM+: an enum argument of a journaled method.
package star.base.neo;

public class NeoEnumArg implements NeoJournableArgument {

    private final Enum<?> _value;

    public NeoEnumArg(Enum<?> value) {
        _value = value;
    }

    public String getJournalArgument() {
        return _value.getDeclaringClass().getSimpleName() + "." + _value.name();
    }
}
