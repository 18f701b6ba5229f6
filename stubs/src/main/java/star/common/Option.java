// Stand-in for STAR-CCM+: a choice among the values of an option, kept as its index.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Option extends SimulationObject {

    private static final String _selectedTag = "selected";

    public Option(ClientServerObjectKey key) {
        super(key);
    }

    public void setSelected(int selected) {
        set(_selectedTag, selected);
    }

    /** Selects the value of the option's Type enum, kept as its index. */
    public void setSelected(Enum<?> selected) {
        setSelected(selected.ordinal());
    }
}
