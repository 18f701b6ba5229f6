// Stand-in for STAR-CCM+: units of a quantity (conversion to SI, offset, dimensions).
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Units extends SimulationObject {

    protected static final String _conversionTag = "conversion";
    protected static final String _offsetTag = "offset";
    protected static final String _dimensionsTag = "dimensions";
    private static final String _preferredTag = "preferred";

    public Units(ClientServerObjectKey key) {
        super(key);
    }

    public double getConversion() {
        return getStoredValues().containsKey(_conversionTag) ? getDouble(_conversionTag) : 1.0;
    }

    public double getOffset() {
        return getDouble(_offsetTag);
    }

    public Dimensions getDimensions() {
        return new Dimensions(getNeoProperty(_dimensionsTag));
    }

    /** The value in SI units of a value given in these units. */
    public double convertInput(double value) {
        return value * getConversion() + getOffset();
    }

    public void setPreferred(boolean preferred) {
        set(_preferredTag, preferred);
    }
}
