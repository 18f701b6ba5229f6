/*
 * Base mesh control, extended by StarCadFaceMeshControl, linking to a mesh pipeline and to surface
 * and volume mesh settings. It also reads two flags and a boundary growth rate that is stored as
 * an index.
 */
package star.starcad2;

import star.base.neo.ClientServerObjectKey;

public class StarCadMeshControl extends StarCadObject
{
  private static final String _pipelineTag = "pipeline";
  private static final String _surfaceMeshSettingsTag = "surfSettings";
  private static final String _volumeMeshSettingsTag = "volumeSettings";
  private static final String _isTriangleSizeTag = "isTriangleSize";
  private static final String _boundaryGrowthRateTag = "bgrowth";
  private static final String _isTrimmerBoundaryGrowthRateTag = "isTrimmerBoundaryGrowthRate";

  public StarCadMeshControl(ClientServerObjectKey key)
  {
    super(key);
  }

  public StarCadMeshPipeline getStarCadMeshPipeline()
  {
    return (StarCadMeshPipeline) getClientServerObject(_pipelineTag);
  }

  public StarCadSurfaceMeshSettings getStarCadSurfaceMeshSettings()
  {
    return (StarCadSurfaceMeshSettings) getClientServerObject(_surfaceMeshSettingsTag);
  }

  public StarCadVolumeMeshSettings getStarCadVolumeMeshSettings()
  {
    return (StarCadVolumeMeshSettings) getClientServerObject(_volumeMeshSettingsTag);
  }

  public boolean getIsTriangleSize()
  {
    return getBoolean(_isTriangleSizeTag);
  }

  public boolean getIsTrimmerBoundaryGrowthRate()
  {
    return getBoolean(_isTrimmerBoundaryGrowthRateTag);
  }

  /**
   * Stored indices 1 to 4 give 0 to 3, that is the index minus one; index 0 gives -1, the same as
   * any unknown index, so a -1 result does not tell the two apart. Example: stored 3 returns 2.
   */
  public int getBoundaryGrowthRate()
  {
    int rate = getInt(_boundaryGrowthRateTag);
    // map the stored index to the growth rate value; unknown indices give -1
    switch(rate) {
      case 0:
        return -1;
      case 1:
        return 0;
      case 2:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
    }
    return -1;
  }
}
