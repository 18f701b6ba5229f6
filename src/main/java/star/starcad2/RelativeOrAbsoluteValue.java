/*
 * Reads a value that a NeoProperty stores in both absolute and relative form, with a flag that
 * picks one of them and a unit string beside them. The constructor keeps the property itself, and
 * every getter reads it again, so later changes to the property show through.
 */
package star.starcad2;

import star.base.neo.NeoProperty;

public class RelativeOrAbsoluteValue
{
  ///////////////////
  // Static Fields //
  ///////////////////

  private static final String _isAbsoluteTag = "isAbsolute";
  private static final String _absoluteValueTag = "absoluteValue";
  private static final String _relativeValueTag = "relativeValue";
  private static final String _unitTag = "unit";

  ///////////////////////
  // Instance Fields   //
  ///////////////////////

  NeoProperty _prop;

  /////////////////
  // Constructor //
  /////////////////

  public RelativeOrAbsoluteValue(NeoProperty prop)
  {
    _prop = prop;
  }

  ///////////////////////
  // Instance Methods  //
  ///////////////////////

  public Boolean getIsAbsolute()
  {
    return _prop.getBoolean(_isAbsoluteTag);
  }

  // the absolute value when absolute, else the relative value (percent)
  public double getSelectedValue()
  {
    // When the flag is true the absoluteValue entry is read; when it is false the relativeValue
    // entry is read and the other entry is ignored.
    return _prop.getDouble(getIsAbsolute() ? _absoluteValueTag : _relativeValueTag);
  }

  public String getUnit()
  {
    return _prop.getString(_unitTag);
  }
}
