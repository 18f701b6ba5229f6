/*
 * Wraps a NeoProperty that holds a number under the key value and its unit name under the key
 * unit; the getters read the property on each call instead of caching.
 */
package star.starcad2;

import star.base.neo.NeoProperty;

public class ValueWithUnit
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

  public ValueWithUnit(NeoProperty prop)
  {
    _prop = prop;
  }

  ///////////////////////
  // Instance Methods  //
  ///////////////////////

  public double getValue()
  {
    return _prop.getDouble(_valueTag);
  }

  public String getUnit()
  {
    return _prop.getString(_unitTag);
  }
}
