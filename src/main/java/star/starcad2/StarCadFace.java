/*
 * Represents one face of a CAD body and answers queries about it by walking up to its body, the
 * body's part and the part's mesh pipeline. Mesh-control lookups merge the part's controls with
 * the pipeline's face controls that list this face, and a face-level control takes precedence when
 * a single control is wanted. The CCMP boundary, part surface and mesh patches for the face are
 * found by handing this face's controls or its StarCad id to the owning boundary or part.
 */
package star.starcad2;

import java.util.HashSet;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.GeometryPart;
import star.common.PartSurface;
import star.common.Region;

public class StarCadFace extends StarCadObject
{
  private static final String _bodyTag = "Body";
  private static final String _boundaryTag = "Boundary";
  private static final String _meshControlTag = "mesh";
  private static final String _secondaryIdTag = "secondaryId";
  private static final String _secondaryDirtyFlagTag = "secondaryDirtyFlag";
  private static final String _interfaceBoundaryTag = "interfaceBoundary";
  private static final String _interfacePartnerTag = "interfacePartner";
  private static final String _prosurfIdTag = "prosurf";
  private static final String _ccmpPatchTag = "ccmpPatch";
  private static final String _partSurfaceTag = "partSurface";

  static private ScPrinter _printer = new ScPrinter("face");

  public StarCadFace(ClientServerObjectKey key)
  {
    super(key);
  }

  /**
   * The manager is the body's face collection, reached through the body rather than stored on the
   * face.
   */
  public StarCadFaceManager getManager()
  {
    return getStarCadBody().getStarCadFaces();
  }

  public StarCadBody getStarCadBody()
  {
    return (StarCadBody) getClientServerObject(_bodyTag);
  }

  public StarCadBoundary getStarCadBoundary()
  {
    return (StarCadBoundary) getClientServerObject(_boundaryTag);
  }

  /**
   * Part controls come first, then each pipeline face control whose face list contains this face,
   * in pipeline order; the face controls are appended to the vector the part returned.
   */
  public Vector<StarCadMeshControl> getStarCadMeshControls()
  {
    Vector<StarCadMeshControl> result = getStarCadPart().getStarCadPartMeshControls();

    // need to add in the face mesh controls next
    StarCadMeshPipeline pipeline = getStarCadMeshPipeline();
    Vector<StarCadFaceMeshControl> controls = pipeline.getStarCadFaceMeshControls();
    for (StarCadFaceMeshControl control : controls) {
      if (control.getStarCadFaces().has(this)) {
        result.add(control);
      }
    }
    return result;
  }

  /**
   * A face control for this face wins; only when none exists does the part's control apply, and
   * null means neither is set.
   */
  public StarCadMeshControl hasStarCadMeshControl()
  {
    StarCadMeshControl control = hasStarCadFaceMeshControl();
    if (control == null) {
      // check part control
      control = getStarCadPart().hasStarCadPartMeshControl();
    }
    return control;
  }

  /**
   * Returns the first matching face control in pipeline order, so if several controls list this
   * face the later ones are not seen here.
   */
  public StarCadFaceMeshControl hasStarCadFaceMeshControl()
  {
    StarCadMeshPipeline pipeline = getStarCadMeshPipeline();
    Vector<StarCadFaceMeshControl> controls = pipeline.getStarCadFaceMeshControls();
    for (StarCadFaceMeshControl control : controls) {
      if (control.getStarCadFaces().has(this)) {
        return control;
      }
    }
    return null;
  }

  public StarCadMeshPipeline getStarCadMeshPipeline()
  {
    return getStarCadBody().getStarCadPart().getStarCadMeshPipeline();
  }

  public Boundary hasCcmpBoundary()
  {
    Vector<StarCadMeshControl> controls = getStarCadMeshControls();
    StarCadMeshPipeline pipeline = getStarCadMeshPipeline();
    // The boundary receives the merged part and face control list together with the pipeline to
    // pick the CCMP boundary.
    Boundary ccmpBoundary = getStarCadBoundary().hasBoundary(controls, pipeline);
    return ccmpBoundary;
  }

  public StarCadRegion getStarCadRegion()
  {
    return getStarCadBody().getStarCadRegion();
  }

  public NeoProperty getSecondaryId()
  {
    return getNeoProperty(_secondaryIdTag);
  }

  public NeoProperty getSecondaryDirtyFlag()
  {
    return getNeoProperty(_secondaryDirtyFlagTag);
  }

  /**
   * Exclusion is read from the body's region, so every face of one body gets the same answer.
   */
  public boolean getExcludedFromAnalysis()
  {
    return getStarCadRegion().getExcludeFromAnalysis();
  }

  public StarCadPart getStarCadPart() {
    return getStarCadBody().getStarCadPart();
  }

  public PartSurface getPartSurface() {
    return getStarCadPart().getPartSurfaceForId(getStarCadId());
  }

  public HashSet<MeshApi.Patch> getPatches(MeshApi meshApi) {
    StarCadPart part = getStarCadPart();
    return part.getPatches(meshApi, getStarCadId());
  }

  /**
   * Returns null when the part has no geometry part; otherwise the geometry part's own region
   * lookup decides.
   */
  public Region hasRegion() {
    GeometryPart geometryPart = getStarCadBody().getStarCadPart().hasGeometryPart();
    if (geometryPart != null) {
      return geometryPart.hasRegion();
    }
    return null;
  }
}
