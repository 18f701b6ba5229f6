// Stand-in for STAR-CCM+: a column of a table.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ColumnDescriptor extends SimulationObject {

    private static final String _positionTag = "position";

    public ColumnDescriptor(ClientServerObjectKey key) {
        super(key);
    }

    public void setPosition(int position) {
        set(_positionTag, position);
    }

    public int getPosition() {
        return getInt(_positionTag);
    }
}
