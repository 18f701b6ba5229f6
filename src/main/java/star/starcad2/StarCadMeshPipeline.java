/*
 * Reads a mesh pipeline's stored properties by tag: its control and part managers, its surface,
 * volume and trimmer settings, its volume type, prism flag and base size. The typed control
 * getters all filter the one control manager by class. getStarCadFaces walks the part manager to
 * gather faces from every part. The mesh operation and continuum accessors fetch simulation
 * objects stored on the pipeline and rename them after the pipeline's object name on each
 * successful lookup. Only getOrCreateMeshOperation creates and stores an operation when none is
 * recorded.
 */
package star.starcad2;

import java.util.Collection;
import java.util.HashSet;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.common.MeshContinuum;
import star.common.Simulation;
import star.meshing.MeshOperation;
import star.meshing.MeshOperationManager;

/**
 * This class contains the mesh parameters retrieved for a StarCAD mesh pipeline.
 *
 * It manages all the controls found in a StarCAD pipeline (including surface controls)
 */
public class StarCadMeshPipeline extends StarCadObject
{

    private static final String _controlsTag            = "controls";
    private static final String _partsTag               = "parts";
    private static final String _surfaceMeshSettingsTag = "surfSettings";
    private static final String _volumeMeshSettingsTag  = "volumeSettings";
    private static final String _trimmerMeshSettingsTag    = "trimmerSettings";
    /**
     * Any value other than 0 or 1 makes both getIsPoly and getIsTrimmer return false.
     */
    private static final String _volumeTypeTag = "vtype";
// volType     0=poly, 1=trimmer
    private static final String _isPrismTag    = "isPrism";
    private static final String _meshContinuumTag = "meshContinuum";
    private static final String _meshOperationTag = "meshOperation";


    private static final String _baseSizeTag = "baseSize";

    /**
     * One static printer is shared by every pipeline instance for its trace output.
     */
    private static ScPrinter _printer = new ScPrinter("pipeline");


    public StarCadMeshPipeline(ClientServerObjectKey key) {
        super(key);
        _printer.print("Created StarCadMeshPipeline on client");
    }

    public StarCadMeshControlManager getStarCadMeshControls() {
        return (StarCadMeshControlManager) getClientServerObject( _controlsTag );
    }

    /**
     * Each typed getter filters the single control manager by class, so the three lists below are
     * views over the same stored controls.
     */
    public Vector<StarCadPartMeshControl> getStarCadPartMeshControls() {
        return getStarCadMeshControls().getObjectsOf(StarCadPartMeshControl.class);
    }

    public Vector<StarCadFaceMeshControl> getStarCadFaceMeshControls() {
        return getStarCadMeshControls().getObjectsOf(StarCadFaceMeshControl.class);
    }

    public Vector<StarCadVolumetricControl> getStarCadVolumetricControls() {
        return getStarCadMeshControls().getObjectsOf(StarCadVolumetricControl.class);
    }

    public StarCadPartManager getStarCadParts() {
        return (StarCadPartManager)getClientServerObject( _partsTag );
    }

    public StarCadSurfaceMeshSettings getStarCadSurfaceMeshSettings() {
        return (StarCadSurfaceMeshSettings) getClientServerObject( _surfaceMeshSettingsTag );
    }

    public StarCadVolumeMeshSettings getStarCadVolumeMeshSettings() {
        return (StarCadVolumeMeshSettings) getClientServerObject( _volumeMeshSettingsTag );
    }

    public StarCadTrimmerMeshSettings getStarCadTrimmerMeshSettings() {
        return (StarCadTrimmerMeshSettings) getClientServerObject( _trimmerMeshSettingsTag );
    }

    public int getVolumeType() {
        return( getInt( _volumeTypeTag ) );
    }
    public boolean getIsPoly() {
        return( getVolumeType() == 0 );
    }
    public boolean getIsTrimmer() {
        return( getVolumeType() == 1 );
    }
    public boolean getIsPrism() {
        return getBoolean( _isPrismTag );
    }


    RelativeOrAbsoluteValue getBaseSize() {
        return getRelativeOrAbsoluteValue(_baseSizeTag);
    }

    @Override
    public Collection<Object> getChildren() {
        // The parent's children are copied into a new vector before inserting. Since each insert
        // goes to index 0, parts end up first, then controls, then the inherited children.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(0,getStarCadMeshControls());
        keys.add(0,getStarCadParts());
        return keys;
    }

    public boolean isEmpty() { return false; }

    private MeshOperationManager getMeshOperationManager(Simulation simulation) {
        return (MeshOperationManager)simulation.get(MeshOperationManager.class);
    }


    /**
     * This method only looks the operation up and returns null when none is stored. On a hit it
     * also renames the operation, so even this getter can change the operation's presentation
     * name.
     */
    public MeshOperation getMeshOperation(Simulation simulation) {
        MeshOperation operation;
        operation=(MeshOperation)getClientServerObject(_meshOperationTag);
        if (operation==null) {
            _printer.print("StarCadMeshPipeline.getMeshOperation() A - returning = null" );
        } else {
            _printer.print("StarCadMeshPipeline.getMeshOperation() A - returning = " + operation.getObjectKey() );
            // The rename is skipped when the operation already has the pipeline's name, or that
            // name plus a space and digits. For example, pipeline "Pipe" leaves an operation named
            // "Pipe 2" untouched.
            setPresentationName( operation, getObjectName() );
        }
        return operation;
    }

    public MeshOperation getOrCreateMeshOperation(Simulation simulation) {
        MeshOperation operation;
        operation=(MeshOperation)getClientServerObject(_meshOperationTag);
        // With no stored operation, an automated mesh operation is created through the
        // simulation's mesh operation manager and stored under the tag, so later calls return the
        // same one.
        if (operation==null) {
            _printer.print("StarCadMeshPipeline.getOrCreateMeshOperation() A - creating new Mesh Operation = " + operation );
            _printer.print("StarCadMeshPipeline.getOrCreateMeshOperation() B - _simulation = " + simulation );
            _printer.print("StarCadMeshPipeline.getOrCreateMeshOperation() C - manager = " + simulation.getContinuumManager() );
            operation=
                    getMeshOperationManager(simulation).createAutoMeshOperation();
            _printer.print("StarCadMeshPipeline.getOrCreateMeshOperation() D - CREATED Mesh Oepration = " + operation );
            set(_meshOperationTag,operation);

        }
        _printer.print("StarCadMeshPipeline.getMeshOperation() E - returning = " + operation.getObjectKey() );
        // This runs on both paths, so a reused operation is also renamed, under the same rules as
        // in getMeshOperation.
        setPresentationName( operation, getObjectName() );
        return( operation);
    }


    public MeshContinuum getMeshContinuum(Simulation _simulation) {
        MeshContinuum continuum;
        continuum = (MeshContinuum)
                getClientServerObject(_meshContinuumTag);
        // Returns the stored continuum renamed after the pipeline, or null; this method never
        // creates one.
        if (continuum!=null) {
            setPresentationName( continuum, getObjectName() );
            _printer.print("StarCadMeshPipeline.getMeshContinuum() A - returning = " + continuum.getObjectKey() );
            return continuum ;
        }
        _printer.print("StarCadMeshPipeline.getMeshContinuum() A - returning = null" );
        return continuum;
    }

    public HashSet<StarCadFace> getStarCadFaces() {
        // A set is used so that a face comparing equal from more than one part is kept once; the
        // result keeps no part or face order.
        HashSet<StarCadFace> faces = new HashSet<StarCadFace>();
        Vector<StarCadPart> scParts = getStarCadParts().getObjectsOf(StarCadPart.class);
        for (StarCadPart scPart : scParts) {
            Vector<StarCadFace> scFaces = scPart.getStarCadFaces();
            for (StarCadFace scFace : scFaces) {
                faces.add(scFace);
            }
        }
        return faces;
    }
}
