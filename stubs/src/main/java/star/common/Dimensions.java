// Stand-in for STAR-CCM+: the physical dimensions of a quantity, as exponents of base dimensions.
package star.common;

import star.base.neo.NeoProperty;

public class Dimensions {

    private final NeoProperty _exponents;

    public Dimensions() {
        _exponents = new NeoProperty();
    }

    /** The dimensions with the given exponents, as units keep them. */
    Dimensions(NeoProperty exponents) {
        _exponents = new NeoProperty(exponents.getHashtable());
    }

    /** Stand-in machinery: the exponents, as units and reports keep them. */
    public NeoProperty copyOfExponents() {
        return new NeoProperty(_exponents.getHashtable());
    }

    public void setAngle(int exponent) {
        _exponents.put("angle", exponent);
    }

    public void setAngularVelocity(int exponent) {
        _exponents.put("angularVelocity", exponent);
    }

    public void setEnergy(int exponent) {
        _exponents.put("energy", exponent);
    }

    public void setLength(int exponent) {
        _exponents.put("length", exponent);
    }

    public void setMass(int exponent) {
        _exponents.put("mass", exponent);
    }

    public void setPower(int exponent) {
        _exponents.put("power", exponent);
    }

    public void setQuantity(int exponent) {
        _exponents.put("quantity", exponent);
    }

    public void setTemperature(int exponent) {
        _exponents.put("temperature", exponent);
    }

    public void setTime(int exponent) {
        _exponents.put("time", exponent);
    }

    public void setVelocity(int exponent) {
        _exponents.put("velocity", exponent);
    }

    public void setVolume(int exponent) {
        _exponents.put("volume", exponent);
    }
}
