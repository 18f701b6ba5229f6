/*
 * Exposes the stored options that govern how CAD geometry is transferred, each getter reading one
 * value by its tag. The edge option is stored as an integer and turned back into an EdgeOption on
 * read.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadGeometryTransferSettings extends StarCadObject
{
  private static final String _mergeToleranceTag = "mt";
  private static final String _edgeOptionTag = "EdgeOption";
  private static final String _sharpEdgeAngleTag = "SharpEdgeAngle";
  private static final String _findPartContactsTag = "findpc";
  private static final String _transferMultiBodyTag = "multibody";
  private static final String _transferHiddenGeometryTag = "hiddengeom";
  private static final String _autoRepairTag = "autoRepair";
  private static final String _validityCheckTag = "validityCheck";

  /**
   * Enum used for specifying various types of edge processing for approximation
   * of silhouette and concave edges
   */
  public static enum EdgeOption
  {
    NONE(0),
    SHARP(1),
    ALL(2);

    EdgeOption(int x)
    {
      this.value = x;
    }

    public int getValue()
    {
      return value;
    }

    /**
     * Equals the constant's ordinal, so getValue gives back the same integer that getEdgeOption
     * uses to index values().
     */
    private int value;
  }

  public StarCadGeometryTransferSettings(ClientServerObjectKey key)
  {
    super(key);
  }

  public double getMergeTolerance()
  {
    return getDouble(_mergeToleranceTag);
  }

  public EdgeOption getEdgeOption()
  {
    int edgeType = getInt(_edgeOptionTag);
    // The stored integer indexes values() directly: 0 gives NONE, 1 SHARP, 2 ALL; any other number
    // throws ArrayIndexOutOfBoundsException.
    return EdgeOption.values()[edgeType];
  }

  public double getSharpEdgeAngle()
  {
    return getDouble(_sharpEdgeAngleTag);
  }

  public Boolean getFindPartContacts()
  {
    return getBoolean(_findPartContactsTag);
  }

  public Boolean getTransferMultiBodyAsComposite()
  {
    return getBoolean(_transferMultiBodyTag);
  }

  public Boolean getTransferHiddenGeometry()
  {
    return getBoolean(_transferHiddenGeometryTag);
  }

  public Boolean getAutoRepair()
  {
    return getBoolean(_autoRepairTag);
  }

  public Boolean getValidityCheck()
  {
    return getBoolean(_validityCheckTag);
  }
}
