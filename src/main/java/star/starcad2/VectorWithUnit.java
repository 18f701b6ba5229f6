/*
 * Wraps a NeoProperty holding a vector of doubles under the key value and its unit name under the
 * key unit, for settings such as the wall's translation velocity and rotation origin; each getter
 * reads the property when called.
 */
package star.starcad2;

import java.util.Vector;

import star.base.neo.NeoProperty;

public class VectorWithUnit
{
  ///////////////////
  // Static Fields //
  ///////////////////

  private static final String _valueTag = "value";
  private static final String _unitTag = "unit";

  ///////////////////////
  // Instance Fields   //
  ///////////////////////

  NeoProperty _prop;

  /////////////////
  // Constructor //
  /////////////////

  public VectorWithUnit(NeoProperty prop)
  {
    _prop = prop;
  }

  ///////////////////////
  // Instance Methods  //
  ///////////////////////

  public Vector<Double> getValue()
  {
    return _prop.getDoubleVector(_valueTag);
  }

  public String getUnit()
  {
    return _prop.getString(_unitTag);
  }
}
