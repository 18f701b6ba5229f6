/*
 * Configures a CCMP boundary as an outlet whose split factor comes from the stored split ratio.
 * setupBoundaryParameters sets the type before reading OutletSplitFactor from the boundary's
 * values, so the lookup runs against the outlet's value set.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;
import star.common.Boundary;
import star.common.OutletBoundary;
import star.flow.OutletSplitFactor;

public class StarCadFlowSplitOutletBoundary extends StarCadBoundaryType
{
  private static final String _splitRatioTag = "splitRatio";

  public StarCadFlowSplitOutletBoundary(ClientServerObjectKey key)
  {
    super(key);
  }

  @Override
  public void setupBoundaryType(Boundary ccmpBoundary)
  {
    ccmpBoundary.setBoundaryType(OutletBoundary.class);
  }

  public Double getSplitRatio()
  {
    return getDouble(_splitRatioTag);
  }

  @Override
  public void setupBoundaryParameters(Boundary ccmpBoundary, StarCadContinuum scContinuum)
  {
    // always do setBoundaryType first
    setupBoundaryType(ccmpBoundary);

    // now set the split factor
    OutletSplitFactor outletSplitFactor
      = ccmpBoundary.getValues().get(OutletSplitFactor.class);
    // The ratio is written as a plain number; no units are applied to it.
    outletSplitFactor.getSplitFactor().setValue(getSplitRatio());
  }
}
