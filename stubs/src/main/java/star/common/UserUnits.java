// Stand-in for STAR-CCM+: units defined by the user.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class UserUnits extends Units {

    public UserUnits(ClientServerObjectKey key) {
        super(key);
    }

    public void setConversion(double conversion) {
        set(_conversionTag, conversion);
    }

    public void setDimensions(Dimensions dimensions) {
        set(_dimensionsTag, dimensions.copyOfExponents());
    }
}
