/*
 * Translates the meshing settings held in a StarCadDocument (pipelines, parts, faces, mesh
 * controls, volumetric controls) into meshing objects of a Simulation, then runs meshers and
 * exports their results. UpdateMeshParameters picks one of two paths: region-based meshing, when
 * any pipeline has a mesh continuum that is not a PartsMeshContinuum, or part-based meshing
 * through auto mesh operations. Both paths create regions, then interfaces, then boundaries. Each
 * boundary's patch set is collected in a BoundaryPatchesMap and then turned into part surfaces by
 * splitting. Sheet patches are detached, and surfaces sharing a boundary are combined. Empty
 * regions, boundaries, continua and operations are then removed. Two static flags carry the
 * outcome of the last surface and volume mesh runs to later queries.
 */
package star.starcad2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import star.base.neo.DoubleVector;
import star.base.neo.IntVector;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.BoundaryInterface;
import star.common.BoundaryManager;
import star.common.BoundaryPartSurfaceGroup;
import star.common.BoundaryType;
import star.common.BrickVolumeShape;
import star.common.Continuum;
import star.common.Coordinate;
import star.common.FvRepresentation;
import star.common.GeometryObject;
import star.common.GeometryObjectGroup;
import star.common.GeometryPart;
import star.common.GeometryPartManager;
import star.common.InletBoundary;
import star.common.Interface;
import star.common.InterfaceBoundary;
import star.common.InternalInterface;
import star.common.LabCoordinateSystem;
import star.common.MassFlowBoundary;
import star.common.MeshContinuum;
import star.common.Model;
import star.common.ModelPart;
import star.common.OutletBoundary;
import star.common.PartContact;
import star.common.PartSurface;
import star.common.PressureBoundary;
import star.common.Region;
import star.common.Representation;
import star.common.Simulation;
import star.common.SimulationPartManager;
import star.common.SphereVolumeShape;
import star.common.StagnationBoundary;
import star.common.StarCommandHelper;
import star.common.SymmetryBoundary;
import star.common.Units;
import star.common.VolumeShape;
import star.common.VolumeShapeManager;
import star.dualmesher.DualMesherModel;
import star.dualmesher.VolumeControlDualMesherSizeOption;
import star.dualmesher.VolumeSourceDualMesherSizeOption;
import star.meshing.AbsoluteMinimumSize;
import star.meshing.AbsoluteTargetSize;
import star.meshing.AutoMeshOperation;
import star.meshing.BaseSize;
import star.meshing.CadPart;
import star.meshing.CurrentDescriptionSource;
import star.meshing.CustomMeshControlManager;
import star.meshing.GenericAbsoluteSize;
import star.meshing.GenericRelativeSize;
import star.meshing.MeshConditionManager;
import star.meshing.MeshOperation;
import star.meshing.MeshOperationManager;
import star.meshing.MeshPart;
import star.meshing.MeshPartFactory;
import star.meshing.MeshPipelineController;
import star.meshing.MeshValueManager;
import star.meshing.PartsMeshContinuum;
import star.meshing.PartsMinimumSurfaceSize;
import star.meshing.PartsMinimumSurfaceSizeOption;
import star.meshing.PartsTargetSurfaceSize;
import star.meshing.PartsTargetSurfaceSizeOption;
import star.meshing.RelativeMinimumSize;
import star.meshing.RelativeTargetSize;
import star.meshing.SimpleBlockPart;
import star.meshing.SimpleSpherePart;
import star.meshing.SimulationMeshPartDescriptionSourceManager;
import star.meshing.SurfaceCurvature;
import star.meshing.SurfaceCustomMeshControl;
import star.meshing.SurfaceRep;
import star.meshing.SurfaceSize;
import star.meshing.SurfaceSizeOption;
import star.meshing.VolumeControlSize;
import star.meshing.VolumeCustomMeshControl;
import star.meshing.VolumeSource;
import star.meshing.VolumeSourceSize;
import star.prismmesher.CustomPrismValuesManager;
import star.prismmesher.CustomizeBoundaryPrismsOption;
import star.prismmesher.InterfacePrismsOption;
import star.prismmesher.NumPrismLayers;
import star.prismmesher.PartsCustomPrismsOption;
import star.prismmesher.PartsCustomizePrismMesh;
import star.prismmesher.PartsCustomizePrismMeshControls;
import star.prismmesher.PrismAutoMesher;
import star.prismmesher.PrismLayerThicknessRatio;
import star.prismmesher.PrismMesherModel;
import star.prismmesher.PrismStretchingOption;
import star.prismmesher.PrismThickness;
import star.resurfacer.ResurfacerAutoMesher;
import star.resurfacer.ResurfacerMeshingModel;
import star.resurfacer.SurfaceGrowthRate;
import star.resurfacer.VolumeControlResurfacerSizeOption;
import star.resurfacer.VolumeSourceResurfacerSizeOption;
import star.trimmer.CustomSimpleSurfaceGrowthRate;
import star.trimmer.CustomSurfaceGrowthRateOption;
import star.trimmer.PartsCustomSimpleSurfaceGrowthRate;
import star.trimmer.PartsCustomSurfaceGrowthRateOption;
import star.trimmer.PartsSimpleTemplateGrowthRate;
import star.trimmer.SimpleTemplateGrowthRate;
import star.trimmer.TrimmerMeshingModel;
import star.trimmer.TrimmerSizeOption;
import star.trimmer.VolumeControlTrimmerSizeOption;

/**
 * Runnable so that an instance built with thread arguments can run a mesher on another thread
 * through run(). The public command methods are called directly instead; most of them first
 * replace _simulation with the Simulation they are given.
 */
public class MeshApi implements Runnable {

    /**
     * Static, so every instance writes through the same printer tagged "meshapi".
     */
    private static ScPrinter _printer = new ScPrinter("meshapi");
    /**
     * Static results of the last generateSurfaceMesh and generateVolumeMesh calls. They are shared
     * by all instances, so DidGenerate* reports the latest run made through any instance. Both
     * stay false until a run has happened.
     */
    private static boolean _didGenerateSurfaceMesh = false;
    private static boolean _didGenerateVolumeMesh = false;

    /**
     * The args value stored under the HDTP_TYPE key selects the export transport. The Get* methods
     * compare it with the FILE and SOCKET tags and throw a NeoException for any other value.
     * _dataIdTag is the key copied from a socket export result into the returned property.
     */
    private static final String _HDTP_TYPE_Tag = "HDTP_TYPE";
    private static final String _HDTP_FILE_Tag = "HDTP_FILE";
    private static final String _HDTP_SOCKET_Tag = "HDTP_SOCKET";
    private static final String _HDTP_XMLRPC_Tag = "HDTP_XMLRPC";
    private static final String _dataIdTag = "DataSocketDataIdentifier";

    /**
     * Set by the constructors; many public methods overwrite _simulation with their own Simulation
     * argument before using it.
     */
    private StarCadDocument _document = null;
    private Simulation _simulation = null;
    /**
     * Only the three-argument constructor sets this. run() reads "whatToRun" from it, so run()
     * needs an instance built that way.
     */
    private NeoProperty _threadArgs = null;
    /**
     * Filled by createInterfaces and createBoundaries and consumed by
     * refreshBoundaryConfiguration. It is created once per instance, so patch sets from earlier
     * calls on the same instance stay in it.
     */
    private BoundaryPatchesMap _boundaryPatchesMap;

    /**
     * Records which patches go to which boundary and keeps every patch under at most one boundary,
     * the one it was last put with. refreshBoundaryConfiguration turns each recorded patch set
     * into part surfaces in that boundary's part surface group.
     */
    class BoundaryPatchesMap {

        /**
         * Boundary to patch set. Patch compares by mesh part and patch id, so removeAll and addAll
         * work by value.
         */
        private HashMap<Boundary, HashSet<Patch>> _map;
        /**
         * Rebuilt on every refresh. It also grows during the refresh as split-off surfaces are
         * added, so later boundaries can split those as well.
         */
        HashSet<PartSurface> _allPartSurfaces;

        public BoundaryPatchesMap() {
            _map = new HashMap<Boundary, HashSet<Patch>>();
        }

        /**
         * Takes the given patches out of every existing set first, so a patch moves to the
         * boundary given last. For example, put(B1,{p1,p2}) then put(B2,{p2,p3}) leaves B1={p1}
         * and B2={p2,p3}. A known boundary gets a union; a new one stores the caller's set object
         * itself, so later changes to that set show up here.
         */
        public void put(Boundary boundary, HashSet<Patch> patches) {
            Iterator it = _map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                HashSet<Patch> p = (HashSet<Patch>) e.getValue();
                p.removeAll(patches);
            }
            if (_map.containsKey(boundary)) {
                _map.get(boundary).addAll(patches);
            } else {
                _map.put(boundary, patches);
            }
        }

        /**
         * Must run after all put calls for a meshing setup. It works on the part surfaces of every
         * CadPart of every StarCadPart in the document, not only one pipeline. Boundaries are
         * visited in HashMap order, which is unspecified.
         */
        public void refreshBoundaryConfiguration() {
            //gather all PartSurfaces for all StarCadParts in the document
            _allPartSurfaces = new HashSet<>();
            for (StarCadPart scPart : _document.getStarCadParts().getObjectsOf(StarCadPart.class)) {
                for (CadPart cadPart : scPart.getCadParts()) {
                    _allPartSurfaces.addAll(cadPart.getPartSurfaces());
                }
            }
            Iterator it = _map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                HashSet<Patch> patches = (HashSet<Patch>) e.getValue();
                Boundary boundary = (Boundary) e.getKey();
                addSurfacesToBoundary(boundary, patches);
            }
        }

        /**
         * Returns the ids of the given patches that lie on surfaceIn. A patch counts only if its
         * mesh part is this same object (reference comparison) and its id is among the surface's
         * patches. Example: surface patches [4,7], set {(part,7),(other,4)} gives {7}.
         */
        private HashSet<Integer> getMatchingPatches(PartSurface surfaceIn, MeshPart meshPart, HashSet<Patch> patches) {
            HashSet<Integer> returnedPatches = new HashSet<Integer>();
            Vector<Integer> partSurfacePatches = meshPart.getPartSurfacePatches(surfaceIn);
            for (Patch patch : patches) {
                if (partSurfacePatches.contains(patch.getCcmpPatch()) && meshPart == patch.getCcmpPart()) {
                    returnedPatches.add(patch.getCcmpPatch());
                }
            }
            return returnedPatches;
        }

        /**
         * Copies the surface's patch ids into a set, so repeated ids collapse.
         */
        private HashSet<Integer> getAllPatches(PartSurface surfaceIn, MeshPart meshPart) {
            HashSet<Integer> returnedPatches = new HashSet<Integer>();
            Vector<Integer> partSurfacePatches = meshPart.getPartSurfacePatches(surfaceIn);
            returnedPatches.addAll(partSurfacePatches);
            return returnedPatches;
        }

        /**
         * Returns null when no given patch lies on the surface, and the surface itself when all of
         * its patches match. Otherwise it splits the matching patches into a new surface with the
         * same presentation name and returns that. Example: a surface with patches {1,2,3} and
         * matching {2} yields a new surface holding 2, while the original keeps {1,3}. It throws
         * for parts that are not MeshPart.
         */
        private PartSurface splitByPatchSet(PartSurface surfaceIn, HashSet<Patch> patches) {
            GeometryPart geomPart = surfaceIn.getPart();
            if (!MeshPart.class.isInstance(geomPart)) {
                throw new NeoException("The parts used in CAD Clients must be MeshPart");
            }
            MeshPart meshPart = (MeshPart) geomPart;

            HashSet<Integer> matchingPatches = getMatchingPatches(surfaceIn, meshPart, patches);
            if (matchingPatches.size() == 0) {
                return null;
            }

            //Now check if matching patches are all the patches on a partsurface if so return
            HashSet<Integer> allPatches = getAllPatches(surfaceIn, meshPart);
            // The matching ids are a subset of all ids, so equal sizes mean every patch of the
            // surface belongs to this boundary and no split is needed.
            if (matchingPatches.size() == allPatches.size()) {
                return surfaceIn;
            }

            Vector<Integer> matchingPatchVector = new Vector<Integer>();
            matchingPatchVector.addAll(matchingPatches);

            // The split returns a property; the new surface is resolved from its "NewPartSurface"
            // entry through the simulation's object registry.
            NeoProperty result = meshPart.splitPartSurfaceByPatch(surfaceIn, matchingPatchVector, surfaceIn.getPresentationName());
            PartSurface newPartSurface = (PartSurface) result.getObject("NewPartSurface", _simulation.getObjectRegistry());
            return newPartSurface;
        }

        /**
         * Adds to the boundary's part surface group every surface, whole or split, that carries
         * some of its patches.
         */
        private void addSurfacesToBoundary(Boundary boundary, HashSet<Patch> patches) {

            // New surfaces are gathered here and merged after the loop, because adding them to
            // _allPartSurfaces while iterating it would make the iterator fail.
            Vector<PartSurface> newPartSurfaces = new Vector<>();
            for (PartSurface surface : _allPartSurfaces) {
                PartSurface surfaceToAdd = splitByPatchSet(surface, patches);
                if (surfaceToAdd != null) {
                    boundary.getPartSurfaceGroup().add(surfaceToAdd);
                    newPartSurfaces.add(surfaceToAdd);
                }
            }
            //add the new surfaces to the allPartSurfaces hashset
            _allPartSurfaces.addAll(newPartSurfaces);
        }

    }

    /**
     * Used for direct command calls. Unlike the thread constructor, it hands the simulation's
     * units manager to the ScUnitsManager singleton when built.
     */
    public MeshApi(StarCadDocument document, Simulation simulation) {
        _document = document;
        _simulation = simulation;
        _boundaryPatchesMap = new BoundaryPatchesMap();
        ScUnitsManager.getSingleton().dumpUnitsManager(_simulation.getUnitsManager());
    }

    /**
     * Used for a thread whose run() reads its task from args; it does not touch ScUnitsManager.
     */
    public MeshApi(StarCadDocument document, Simulation simulation, NeoProperty args) {
        _document = document;
        _simulation = simulation;
        _threadArgs = args;
        _boundaryPatchesMap = new BoundaryPatchesMap();
    }

    //set the surface size properties for PartsTargetSurfaceSize, PartsMinimumSurfaceSize
    private void setSurfaceSize(PartsTargetSurfaceSize targetSize, PartsMinimumSurfaceSize minSize, StarCadSurfaceMeshSettings surfSettings) {
        // Target size is the triangle size, and minimum size is the triangle size times the
        // curvature length scale. Example: absolute 10 mm at 25 gives target 10 mm and minimum 2.5
        // mm. Relative 50 at 25 gives target 50 and minimum 12.5. The unit string is resolved only
        // in the absolute branch.
        RelativeOrAbsoluteValue triangleSize = surfSettings.getTriangleSize();
        double curvatureLengthScale = surfSettings.getCurvatureLengthScale() / 100.0; // fractional scale, e.g. 25% -> 0.25
        Boolean isAbsolute = triangleSize.getIsAbsolute();
        double triSize = triangleSize.getSelectedValue();
        if (isAbsolute) {
            String unit = triangleSize.getUnit();
            Units triangleSizeUnit = ScUnitsManager.getUnits(unit);
            minSize.setAbsoluteSize(triSize * curvatureLengthScale, triangleSizeUnit);
            targetSize.setAbsoluteSize(triSize, triangleSizeUnit);
        } else {
            minSize.setRelativeSize(triSize * curvatureLengthScale);
            targetSize.setRelativeSize(triSize);
        }
    }

    //set the surface size properties for SurfaceSize
    private void setSurfaceSize(SurfaceSize surfaceSize, StarCadSurfaceMeshSettings surfSettings) {
        RelativeOrAbsoluteValue triangleSize = surfSettings.getTriangleSize();
        double curvatureLengthScale = surfSettings.getCurvatureLengthScale() / 100.0; // fractional scale, e.g. 25% -> 0.25
        Boolean isAbsolute = triangleSize.getIsAbsolute();
        double triSize = triangleSize.getSelectedValue();
        if (isAbsolute) {
            surfaceSize.getRelativeOrAbsoluteOption().setSelected(1);
            String unit = triangleSize.getUnit();
            Units triangleSizeUnit = ScUnitsManager.getUnits(unit);
            AbsoluteMinimumSize absoluteMinimumSize = surfaceSize.getAbsoluteMinimumSize();
            absoluteMinimumSize.getValue().setValue(triSize * curvatureLengthScale);
            absoluteMinimumSize.getValue().setUnits(triangleSizeUnit);
            AbsoluteTargetSize absoluteTargetSize = surfaceSize.getAbsoluteTargetSize();
            absoluteTargetSize.getValue().setValue(triSize);
            absoluteTargetSize.getValue().setUnits(triangleSizeUnit);
        } else {
            surfaceSize.getRelativeOrAbsoluteOption().setSelected(0);
            RelativeMinimumSize relativeMinimumSize = surfaceSize.getRelativeMinimumSize();
            relativeMinimumSize.setPercentage(triSize * curvatureLengthScale);
            RelativeTargetSize relativeTargetSize = surfaceSize.getRelativeTargetSize();
            relativeTargetSize.setPercentage(triSize);
        }
    }

    //remove all volumetric controls from a mesh continuum.  This is called before they are applied freshly again.
    private void clearAllVolumetricControls(MeshContinuum meshContinuum) {
        // Removes every volume source of the continuum, whatever created it. The volume shapes
        // they used are removed separately by setupVolumetricControls.
        for (VolumeSource child : meshContinuum.getVolumeSources().getObjects()) {
            meshContinuum.getVolumeSources().remove(child);
        }
    }

    //apply the volume controls of each pipeline as custom volume controls on its mesh operation
    private void setVolumeControls() {
        // Part-based path: rebuilds every pipeline's volumetric controls as volume custom mesh
        // controls on its auto mesh operation, each backed by freshly created block or sphere
        // parts.
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        // Covers every AutoMeshOperation in the simulation, not only those of pipelines, so the
        // cleanup below also strips controls from other operations.
        Collection<AutoMeshOperation> meshOperations = ((MeshOperationManager) _simulation.get(MeshOperationManager.class)).getObjectsOf(AutoMeshOperation.class);

        //First remove all custom volume controls from all meshOperations together with their shape parts
        for (AutoMeshOperation operation : meshOperations) {
            Collection<VolumeCustomMeshControl> volumeControls = operation.getCustomMeshControls().getObjectsOf(VolumeCustomMeshControl.class);
            for (VolumeCustomMeshControl control : volumeControls) {
                // The shape parts are removed from their part managers before the controls are
                // deleted, since the controls are the only place these parts are found from here.
                // Without this, each update would leave the old block and sphere parts behind.
                GeometryObjectGroup parts = control.getGeometryObjects();
                for (GeometryObject part : parts.getObjects()) {
                    //remove the part from its part manager
                    ((GeometryPart) part).getManager().remove((GeometryPart) part);
                }
            }
            operation.getCustomMeshControls().deleteControlsOfType(VolumeCustomMeshControl.class);
        }

        //Now create the new/refreshed volume controls
        for (StarCadMeshPipeline pipeline : pipelines) {
            // The pipeline's operation must already exist; setupAutoMeshers creates it earlier on
            // this path.
            AutoMeshOperation operation = (AutoMeshOperation) pipeline.getMeshOperation(_simulation);
            Vector<StarCadVolumetricControl> scVolumetricControls = pipeline.getStarCadVolumetricControls();
            for (StarCadVolumetricControl scVolumetricControl : scVolumetricControls) {
                Vector<StarCadShape> scShapes = scVolumetricControl.getStarCadShapes().getObjectsOf(StarCadShape.class);

                //create a volume control on the meshOperation
                VolumeCustomMeshControl volumeControl = operation.getCustomMeshControls().createVolumeControl();
                scVolumetricControl.setPresentationName(volumeControl, scVolumetricControl.getObjectName());

                //enable the resurfacer cad control
                VolumeControlResurfacerSizeOption resurfacerOption = (VolumeControlResurfacerSizeOption) volumeControl.getCustomConditions().get(VolumeControlResurfacerSizeOption.class);
                // The resurfacer size option is enabled on every control. Then exactly one of the
                // trimmer or dual mesher options is enabled, chosen by the pipeline's trimmer
                // flag.
                resurfacerOption.setVolumeControlResurfacerSizeOption(true);

                if (pipeline.getIsTrimmer()) {
                    VolumeControlTrimmerSizeOption trimmerOption = (VolumeControlTrimmerSizeOption) volumeControl.getCustomConditions().get(VolumeControlTrimmerSizeOption.class);
                    trimmerOption.setVolumeSourceTrimmerSizeOption(true);
                } else {
                    VolumeControlDualMesherSizeOption polyOption = (VolumeControlDualMesherSizeOption) volumeControl.getCustomConditions().get(VolumeControlDualMesherSizeOption.class);
                    polyOption.setVolumeControlDualMesherSizeOption(true);
                }

                //  set size of the volume control
                VolumeControlSize controlSize = (VolumeControlSize) volumeControl.getCustomValues().get(VolumeControlSize.class);
                // Absolute sizes carry the unit of the mesh size value. Relative sizes pass the
                // selected value as it is.
                if (scVolumetricControl.getIsAbsolute()) {
                    Units meshSizeUnit = ScUnitsManager.getUnits(scVolumetricControl.getMeshSize().getUnit());
                    controlSize.setAbsoluteSizeValue(scVolumetricControl.getMeshSize().getSelectedValue(), meshSizeUnit);
                } else {
                    controlSize.setRelativeSize(scVolumetricControl.getMeshSize().getSelectedValue());
                }

                for (StarCadShape scShape : scShapes) {

                    // The unit of pointMin is used for all three axes of every corner or origin,
                    // including pointMax.
                    String unit = scShape.getPointMin().getUnit();
                    Units units = ScUnitsManager.getUnits(unit);

                    MeshPartFactory partFactory = (MeshPartFactory) _simulation.get(MeshPartFactory.class);
                    // The shape is placed in the coordinate system named "Laboratory", looked up
                    // by name.
                    LabCoordinateSystem labCoordinateSystem = (LabCoordinateSystem) _simulation.getCoordinateSystemManager().getObject("Laboratory");

                    if (scShape.getIsBox()) {
                        SimpleBlockPart simpleBlockPart = partFactory.createNewBlockPart((GeometryPartManager) _simulation.get(SimulationPartManager.class));
                        scShape.setPresentationName(simpleBlockPart, scShape.getObjectName());
                        // Retessellation is off while the corners are edited.
                        // rebuildSimpleShapePart then rebuilds the part once before the flag is
                        // cleared.
                        simpleBlockPart.setDoNotRetessellate(true);

                        simpleBlockPart.setCoordinateSystem(labCoordinateSystem);
                        Coordinate coordinate_0 = simpleBlockPart.getCorner1();
                        // Setting zeros with the units first fixes the units of the coordinate;
                        // setValue then fills in the real numbers in those units. Example:
                        // pointMin (0,0,0) and pointMax (10,20,5) in mm give a 10x20x5 mm block.
                        coordinate_0.setCoordinate(units, units, units, new DoubleVector(new double[]{0.0, 0.0, 0.0}));
                        Coordinate coordinate_1 = simpleBlockPart.getCorner2();
                        Vector<Double> ptmin = scShape.getPointMin().getValue();
                        coordinate_1.setCoordinate(units, units, units, new DoubleVector(new double[]{0.0, 0.0, 0.0}));
                        coordinate_0.setValue(new DoubleVector(ptmin));
                        Vector<Double> ptmax = scShape.getPointMax().getValue();
                        coordinate_1.setValue(new DoubleVector(ptmax));

                        simpleBlockPart.rebuildSimpleShapePart();
                        simpleBlockPart.setDoNotRetessellate(false);
                        volumeControl.getGeometryObjects().add(simpleBlockPart);
                    } else {
                        // A sphere uses pointMin as its centre and its own radius unit; pointMax
                        // is not read for spheres.
                        SimpleSpherePart simpleSpherePart = partFactory.createNewSpherePart((GeometryPartManager) _simulation.get(SimulationPartManager.class));
                        scShape.setPresentationName(simpleSpherePart, scShape.getObjectName());
                        simpleSpherePart.setDoNotRetessellate(true);

                        simpleSpherePart.setCoordinateSystem(labCoordinateSystem);
                        Coordinate coordinate_0 = simpleSpherePart.getOrigin();
                        coordinate_0.setCoordinate(units, units, units, new DoubleVector(new double[]{0.0, 0.0, 0.0}));
                        Vector<Double> ptmin = scShape.getPointMin().getValue();
                        coordinate_0.setValue(new DoubleVector(ptmin));
                        Units radiusunit = ScUnitsManager.getUnits(scShape.getRadius().getUnit());
                        simpleSpherePart.getRadius().setUnits(radiusunit);
                        simpleSpherePart.getRadius().setValue(scShape.getRadius().getValue());

                        simpleSpherePart.rebuildSimpleShapePart();
                        simpleSpherePart.setDoNotRetessellate(false);
                        volumeControl.getGeometryObjects().add(simpleSpherePart);
                    }
                }
            }
        }
    }

    //for MeshContinuum type meshing - volume controls are volume sources on the mesh continuum.
    private void setupVolumetricControls() {
        // Region-based counterpart of setVolumeControls: rebuilds each pipeline's volumetric
        // controls as volume sources on its mesh continuum, each using brick or sphere volume
        // shapes.
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        Vector<MeshContinuum> meshContinua = _simulation.getContinuumManager().getObjectsOf(MeshContinuum.class);
        for (MeshContinuum meshContinuum : meshContinua) {
            clearAllVolumetricControls(meshContinuum);
        }

        //  Remove all volume shapes
        VolumeShapeManager volumeShapeManager = (VolumeShapeManager) _simulation.get(VolumeShapeManager.class);
        for (VolumeShape child : volumeShapeManager.getObjects()) {
            volumeShapeManager.remove(child);
        }
        for (StarCadMeshPipeline pipeline : pipelines) {
            MeshContinuum meshContinuum = pipeline.getMeshContinuum(_simulation);

            Vector<StarCadVolumetricControl> scVolumetricControls = pipeline.getStarCadVolumetricControls();
            for (StarCadVolumetricControl scVolumetricControl : scVolumetricControls) {
                Vector<StarCadShape> scShapes = scVolumetricControl.getStarCadShapes().getObjectsOf(StarCadShape.class);

                //create a volume control on the meshContinuum
                VolumeSource volumeSource = meshContinuum.getVolumeSources().createVolumeSource();
                scVolumetricControl.setPresentationName(volumeSource, scVolumetricControl.getObjectName());

                //enable the resurfacer cad control
                VolumeSourceResurfacerSizeOption volumeSourceResurfacerSizeOption = (VolumeSourceResurfacerSizeOption) ((MeshConditionManager) volumeSource.get(MeshConditionManager.class)).get(VolumeSourceResurfacerSizeOption.class);
                volumeSourceResurfacerSizeOption.setVolumeSourceResurfacerSizeOption(true);

                if (pipeline.getIsTrimmer()) {
                    TrimmerSizeOption trimmerSizeOption = (TrimmerSizeOption) ((MeshConditionManager) volumeSource.get(MeshConditionManager.class)).get(TrimmerSizeOption.class);
                    trimmerSizeOption.setTrimmerSizeOption(true);
                } else {
                    VolumeSourceDualMesherSizeOption volumeSourceDualMesherSizeOption = (VolumeSourceDualMesherSizeOption) ((MeshConditionManager) volumeSource.get(MeshConditionManager.class)).get(VolumeSourceDualMesherSizeOption.class);
                    volumeSourceDualMesherSizeOption.setVolumeSourceDualMesherSizeOption(true);
                }

                //  set size of the volume control
                VolumeSourceSize volumeSourceSize = (VolumeSourceSize) ((MeshValueManager) volumeSource.get(MeshValueManager.class)).get(VolumeSourceSize.class);
                // The absolute branch selects option index 1 before writing unit and value. The
                // relative branch writes only the percentage.
                if (scVolumetricControl.getIsAbsolute()) {
                    volumeSourceSize.getRelativeOrAbsoluteOption().setSelected(1);
                    GenericAbsoluteSize genericAbsoluteSize = volumeSourceSize.getAbsoluteSize();
                    Units meshSizeUnit = ScUnitsManager.getUnits(scVolumetricControl.getMeshSize().getUnit());
                    genericAbsoluteSize.getValue().setUnits(meshSizeUnit);
                    genericAbsoluteSize.getValue().setValue(scVolumetricControl.getMeshSize().getSelectedValue());
                } else {
                    GenericRelativeSize genericRelativeSize = volumeSourceSize.getRelativeSize();
                    genericRelativeSize.setPercentage(scVolumetricControl.getMeshSize().getSelectedValue());
                }

                for (StarCadShape scShape : scShapes) {
                    //create a brick or sphere volume shape for the volume source

                    String unit = scShape.getPointMin().getUnit();
                    Units units = ScUnitsManager.getUnits(unit);

                    LabCoordinateSystem labCoordinateSystem = (LabCoordinateSystem) _simulation.getCoordinateSystemManager().getObject("Laboratory");

                    if (scShape.getIsBox()) {
                        BrickVolumeShape brickVolumeShape = (BrickVolumeShape) ((VolumeShapeManager) _simulation.get(VolumeShapeManager.class)).createBrickVolumeShape();
                        scShape.setPresentationName(brickVolumeShape, scShape.getObjectName());

                        brickVolumeShape.setCoordinateSystem(labCoordinateSystem);
                        Coordinate coordinate_0 = brickVolumeShape.getCorner1();
                        coordinate_0.setCoordinate(units, units, units, new DoubleVector(new double[]{0.0, 0.0, 0.0}));
                        Coordinate coordinate_1 = brickVolumeShape.getCorner2();
                        Vector<Double> ptmin = scShape.getPointMin().getValue();
                        coordinate_1.setCoordinate(units, units, units, new DoubleVector(new double[]{0.0, 0.0, 0.0}));
                        coordinate_0.setValue(new DoubleVector(ptmin));
                        Vector<Double> ptmax = scShape.getPointMax().getValue();
                        coordinate_1.setValue(new DoubleVector(ptmax));

                        // The shape is linked to this source only; it stays in the
                        // VolumeShapeManager until the next rebuild removes it.
                        volumeSource.getVolumeShapeGroup().addObjects(new VolumeShape[]{brickVolumeShape});
                    } else {
                        SphereVolumeShape sphereVolumeShape = (SphereVolumeShape) ((VolumeShapeManager) _simulation.get(VolumeShapeManager.class)).createSphereVolumeShape();
                        scShape.setPresentationName(sphereVolumeShape, scShape.getObjectName());

                        sphereVolumeShape.setCoordinateSystem(labCoordinateSystem);
                        Coordinate coordinate_0 = sphereVolumeShape.getOrigin();
                        coordinate_0.setCoordinate(units, units, units, new DoubleVector(new double[]{0.0, 0.0, 0.0}));
                        Vector<Double> ptmin = scShape.getPointMin().getValue();
                        coordinate_0.setValue(new DoubleVector(ptmin));
                        Units radiusunit = ScUnitsManager.getUnits(scShape.getRadius().getUnit());
                        sphereVolumeShape.getRadius().setUnits(radiusunit);
                        sphereVolumeShape.getRadius().setValue(scShape.getRadius().getValue());

                        volumeSource.getVolumeShapeGroup().addObjects(new VolumeShape[]{sphereVolumeShape});
                    }
                }
            }
        }
    }

    //set the default surface size properties in the PartsMeshOperation (parts based meshing).
    private void setupMeshOperation() {
        // Part-based path: writes each pipeline's surface settings into its operation's default
        // values. It also empties the operation's input geometry, which createRegions fills again.
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {
            StarCadSurfaceMeshSettings surfSettings = pipeline.getStarCadSurfaceMeshSettings();
            AutoMeshOperation operation = (AutoMeshOperation) pipeline.getMeshOperation(_simulation);

            //remove all parts from this meshOperation, these are added again when the regions are created.
            Collection<GeometryObject> geometryObjects = new ArrayList<>();
            // Setting an empty collection removes every input part, so parts of regions that no
            // longer exist or are excluded do not stay attached.
            operation.getInputGeometryObjects().setObjects(geometryObjects);

            // set the target and minimum sizes
            PartsTargetSurfaceSize targetSize = (PartsTargetSurfaceSize) operation.getDefaultValues().get(PartsTargetSurfaceSize.class);
            PartsMinimumSurfaceSize minimumsize = (PartsMinimumSurfaceSize) operation.getDefaultValues().get(PartsMinimumSurfaceSize.class);
            setSurfaceSize(targetSize, minimumsize, surfSettings);

            //set the curvature size
            SurfaceCurvature surfaceCurvature = (SurfaceCurvature) operation.getDefaultValues().get(SurfaceCurvature.class);
            // The edge circle setting becomes the number of points around a circle for curvature
            // refinement.
            surfaceCurvature.setNumPointsAroundCircle(surfSettings.getEdgeCircle());

            SurfaceGrowthRate surfaceGrowthRate = (SurfaceGrowthRate) operation.getDefaultValues().get(SurfaceGrowthRate.class);
            surfaceGrowthRate.setGrowthRate(surfSettings.getGrowthRatio());

            // Only trimmer pipelines get template growth rates; both selections are passed
            // straight from the trimmer settings.
            if (pipeline.getIsTrimmer()) {
                PartsSimpleTemplateGrowthRate simpleTemplateGrowthRate = (PartsSimpleTemplateGrowthRate) operation.getDefaultValues().get(PartsSimpleTemplateGrowthRate.class);
                StarCadTrimmerMeshSettings trimmer = pipeline.getStarCadTrimmerMeshSettings();
                simpleTemplateGrowthRate.getGrowthRateOption().setSelected(trimmer.getDefaultGrowthRate());
                simpleTemplateGrowthRate.getSurfaceGrowthRateOption().setSelected(trimmer.getBoundaryGrowthRate());
            }
        }
    }

    //set the default surface size properties in the MeshContinuum (regions based meshing).
    private void setupMeshContinua() {
        // Region-based path: the same surface, curvature, growth and trimmer settings as
        // setupMeshOperation, written into each pipeline's mesh continuum reference values.
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {
            StarCadSurfaceMeshSettings surfSettings = pipeline.getStarCadSurfaceMeshSettings();
            MeshContinuum meshContinuum = pipeline.getMeshContinuum(_simulation);

            //Set the surface size (default reference values)
            SurfaceSize surfaceSize = (SurfaceSize) meshContinuum.getReferenceValues().get(SurfaceSize.class);
            setSurfaceSize(surfaceSize, surfSettings);

            //set the curvature size
            SurfaceCurvature surfaceCurvature = (SurfaceCurvature) meshContinuum.getReferenceValues().get(SurfaceCurvature.class);
            surfaceCurvature.setNumPointsAroundCircle(surfSettings.getEdgeCircle());

            //set the surface growth rate
            SurfaceGrowthRate surfaceGrowthRate = (SurfaceGrowthRate) meshContinuum.getReferenceValues().get(SurfaceGrowthRate.class);
            surfaceGrowthRate.setGrowthRate(surfSettings.getGrowthRatio());

            if (pipeline.getIsTrimmer()) {
                SimpleTemplateGrowthRate simpleTemplateGrowthRate = (SimpleTemplateGrowthRate) meshContinuum.getReferenceValues().get(SimpleTemplateGrowthRate.class);
                StarCadTrimmerMeshSettings trimmer = pipeline.getStarCadTrimmerMeshSettings();
                simpleTemplateGrowthRate.getGrowthRateOption().setSelected(trimmer.getDefaultGrowthRate());
                simpleTemplateGrowthRate.getSurfaceGrowthRateOption().setSelected(trimmer.getBoundaryGrowthRate());
            }
        }
    }

    //mesh operations without input geometry objects or not belonging to a pipeline are deleted
    private void killEmptyMeshOperations() {
        // Collects the operations owned by pipelines first, so that any other operation in the
        // manager is treated as foreign and removed.
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        HashSet<MeshOperation> opsFromCad = new HashSet();
        for (StarCadMeshPipeline pipeline : pipelines) {
            opsFromCad.add(pipeline.getMeshOperation(_simulation));
        }
        MeshOperationManager manager = (MeshOperationManager) _simulation.get(MeshOperationManager.class);
        Collection<MeshOperation> operations = manager.getObjects();
        Collection<MeshOperation> toRemove = new ArrayList<>();
        // Operations are gathered first and removed in one call afterwards, so the collection
        // being iterated is not modified during the loop.
        for (MeshOperation operation : operations) {
            if (operation.getInputGeometryObjects().isEmpty() || !opsFromCad.contains(operation)) {
                toRemove.add(operation);
            }
        }
        manager.removeObjects(toRemove);
    }
    
    //all mesh continua that do not have any regions shall be deleted
    private void killEmptyMeshContinua() {
        // Runs after killEmptyRegions in UpdateMeshParameters, so continua whose regions were just
        // removed are deleted too.
        Vector<MeshContinuum> meshContinua = _simulation.getContinuumManager().getObjectsOf(MeshContinuum.class);
        for (MeshContinuum meshContinuum : meshContinua) {
            Vector<Region> regions = meshContinuum.getRegions();
            if (regions.isEmpty()) {
                _simulation.getContinuumManager().remove(meshContinuum);
            }
        }
    }

    // Make surface size meshing settings on the boundary when the mesh control has a custom triangle size
    // @surfaceSettings  these are the specified values to be converted to the simulation and applied to the boundary
    private void setBoundarySurfaceSize(ModelPart ccmpBoundary, StarCadMeshControl scControl, StarCadSurfaceMeshSettings surfaceSettings) {
        // Does nothing unless the control has the triangle size flag. It works on any ModelPart,
        // so both boundaries and interfaces can get a custom surface size.
        if (scControl.getIsTriangleSize()) {
            //enable specific settings for this boundary
            SurfaceSizeOption surfaceSizeOption = (SurfaceSizeOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).get(SurfaceSizeOption.class);
            surfaceSizeOption.setSurfaceSizeOption(true);

            //set the custom surface size for this boundary
            SurfaceSize surfaceSize = (SurfaceSize) ((MeshValueManager) ccmpBoundary.get(MeshValueManager.class)).get(SurfaceSize.class);
            setSurfaceSize(surfaceSize, surfaceSettings);
        }
    }

    private void setPrismThickness(PrismThickness ccmpThickness, RelativeOrAbsoluteValue scThickness) {
        // Index 0 pairs with a relative percentage and index 1 with an absolute value and unit,
        // matching the option to the value written.
        if (!scThickness.getIsAbsolute()) {
            ccmpThickness.getRelativeOrAbsoluteOption().setSelected(0);
            GenericRelativeSize genericRelativeSize = ccmpThickness.getRelativeSize();
            genericRelativeSize.setPercentage(scThickness.getSelectedValue());
        } else {
            ccmpThickness.getRelativeOrAbsoluteOption().setSelected(1);
            GenericAbsoluteSize genericAbsoluteSize = ccmpThickness.getAbsoluteSize();
            genericAbsoluteSize.getValue().setValue(scThickness.getSelectedValue());
            Units thicknessUnit = ScUnitsManager.getUnits(scThickness.getUnit());
            genericAbsoluteSize.getValue().setUnits(thicknessUnit);
        }
    }

    //set the default Prism volume mesh settings on the operation (part based meshing)
    private void setOperationPrismSettings(AutoMeshOperation operation, StarCadVolumeMeshSettings volumeSettings) {
        // hasMesher must find a PrismAutoMesher. setupAutoMeshers calls this only for prism
        // pipelines, after setMeshersByNames has added that mesher.
        PrismAutoMesher prismMesher = (PrismAutoMesher) operation.getMeshers().hasMesher(PrismAutoMesher.class);
        prismMesher.getPrismStretchingOption().setSelected(PrismStretchingOption.Type.THICKNESS_RATIO);
        NumPrismLayers numLayers = (NumPrismLayers) operation.getDefaultValues().get(NumPrismLayers.class);
        numLayers.setNumLayers(volumeSettings.getPrismLayerNumber());
        PrismLayerThicknessRatio thicknessRatio = (PrismLayerThicknessRatio) operation.getDefaultValues().get(PrismLayerThicknessRatio.class);
        thicknessRatio.setThicknessRatio(volumeSettings.getPrismLayerThicknessRatio());
        PrismThickness thickness = (PrismThickness) operation.getDefaultValues().get(PrismThickness.class);
        RelativeOrAbsoluteValue prismThicknessWithUnit = volumeSettings.getPrismLayerThickness();
        if (prismThicknessWithUnit.getIsAbsolute()) {
            thickness.setAbsoluteSizeValue(prismThicknessWithUnit.getSelectedValue(), ScUnitsManager.getUnits(prismThicknessWithUnit.getUnit()));
        } else {
            thickness.setRelativeSizeValue(prismThicknessWithUnit.getSelectedValue());
        }
    }

    //set the default Prism volume mesh settings on the mesh continua (region based meshing)
    private void setContinuumPrismSettings(MeshContinuum meshContinuum, StarCadVolumeMeshSettings volumeSettings) {
        // getModel needs the prism model to be enabled; setupMeshModels enables it just before
        // calling this.
        PrismMesherModel prismMesherModel = (PrismMesherModel) meshContinuum.getModelManager().getModel(PrismMesherModel.class);

        prismMesherModel.getPrismStretchingOption().setSelected(2);
        NumPrismLayers numPrismLayers = (NumPrismLayers) meshContinuum.getReferenceValues().get(NumPrismLayers.class);
        numPrismLayers.setNumLayers(volumeSettings.getPrismLayerNumber());
        PrismLayerThicknessRatio prismLayerThicknessRatio = (PrismLayerThicknessRatio) meshContinuum.getReferenceValues().get(PrismLayerThicknessRatio.class);
        prismLayerThicknessRatio.setThicknessRatio(volumeSettings.getPrismLayerThicknessRatio());
        PrismThickness prismThickness = (PrismThickness) meshContinuum.getReferenceValues().get(PrismThickness.class);
        RelativeOrAbsoluteValue prismThicknessWithUnit = volumeSettings.getPrismLayerThickness();
        setPrismThickness(prismThickness, prismThicknessWithUnit);
    }

    //reset the prism customization of a boundary to the default
    private void clearBoundaryPrismSettings(StarCadMeshPipeline pipeline, Boundary ccmpBoundary) {
        // Boundaries in continua without a prism model are left as they are. Otherwise the
        // customize option goes back to index 0, as in case 0 below.
        MeshContinuum meshContinuum = pipeline.getMeshContinuum(_simulation);
        if (!hasPrismModel(meshContinuum)) {
            return;
        }
        CustomizeBoundaryPrismsOption customizePrisms = (CustomizeBoundaryPrismsOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).get(CustomizeBoundaryPrismsOption.class);
        customizePrisms.setSelected(0);
    }

    //set the default Prism boundary settings for a specific boundary
    private void setBoundaryPrismSettings(StarCadMeshPipeline pipeline, Boundary ccmpBoundary, StarCadVolumeMeshSettings volumeSettings) {
        // Returns early if the continuum has no prism model. Type 0 selects index 0 and type 2
        // selects index 2. Type 1 selects index 1 and also writes layers, thickness and ratio on
        // the boundary; any other type throws.
        MeshContinuum meshContinuum = pipeline.getMeshContinuum(_simulation);
        if (!hasPrismModel(meshContinuum)) {
            return;
        }
        switch (volumeSettings.getCustomSettingsType()) {
            case 0:
                CustomizeBoundaryPrismsOption customizePrisms0 = (CustomizeBoundaryPrismsOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).get(CustomizeBoundaryPrismsOption.class);
                customizePrisms0.setSelected(0);
                break;
            case 1:
                CustomizeBoundaryPrismsOption customizePrisms1 = (CustomizeBoundaryPrismsOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).get(CustomizeBoundaryPrismsOption.class);
                customizePrisms1.setSelected(1);
                NumPrismLayers numPrismLayers = (NumPrismLayers) ((MeshValueManager) ccmpBoundary.get(MeshValueManager.class)).get(NumPrismLayers.class);
                int numLayers = volumeSettings.getPrismLayerNumber();
                numPrismLayers.setNumLayers(numLayers);
                PrismThickness prismThickness = (PrismThickness) ((MeshValueManager) ccmpBoundary.get(MeshValueManager.class)).get(PrismThickness.class);
                RelativeOrAbsoluteValue prismThicknessWithUnit = volumeSettings.getPrismLayerThickness();
                setPrismThickness(prismThickness, prismThicknessWithUnit);
                double thicknessRatio = volumeSettings.getPrismLayerThicknessRatio();
                PrismLayerThicknessRatio prismLayerThicknessRatio = (PrismLayerThicknessRatio) ((MeshValueManager) ccmpBoundary.get(MeshValueManager.class)).get(PrismLayerThicknessRatio.class);
                prismLayerThicknessRatio.setThicknessRatio(thicknessRatio);
                break;
            case 2:
                CustomizeBoundaryPrismsOption customizePrisms2 = (CustomizeBoundaryPrismsOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).get(CustomizeBoundaryPrismsOption.class);
                customizePrisms2.setSelected(2);
                break;
            default:
                throw new NeoException("Bad type for Prism settings.  Must be 0, 1, 2: Found " + volumeSettings.getCustomSettingsType());
        }
    }
    
    private boolean isFlowBoundary(Boundary ccmpBoundary) {
        // True for inlet, stagnation, mass flow, pressure, outlet and symmetry types. Any other
        // type gives false, and so does a null type, since instanceof is false for null.
        BoundaryType t = ccmpBoundary.getBoundaryType();
        if ( t instanceof InletBoundary ||
             t instanceof StagnationBoundary ||
             t instanceof MassFlowBoundary ||
             t instanceof PressureBoundary  ||
             t instanceof OutletBoundary ||
             t instanceof SymmetryBoundary) {
            return true;
        } else {
            return false;
        }
    }


    //clear all boundary specific mesh settings
    private void clearBoundaryMeshSettings(StarCadMeshPipeline pipeline, ModelPart ccmpBoundary, boolean isInterface) {
        
        // Prism settings are reset only for plain boundaries, not interface boundaries. has()
        // returns null when an option is absent, so missing options are skipped instead of
        // created.
        if (ccmpBoundary instanceof Boundary) {
            Boundary boundary = (Boundary) ccmpBoundary;
            if ( !isInterface ) clearBoundaryPrismSettings(pipeline, boundary);
        }

        //for trimmer meshing clear all custom boundary growth rates
        if (pipeline.getIsTrimmer()) {
            CustomSurfaceGrowthRateOption customSurfaceGrowthRateOption = (CustomSurfaceGrowthRateOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).has(CustomSurfaceGrowthRateOption.class);
            if (customSurfaceGrowthRateOption != null) {
                customSurfaceGrowthRateOption.setEnabled(false);
            }
        }

        //remove custom boundary surface size options
        SurfaceSizeOption surfaceSizeOption = (SurfaceSizeOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).has(SurfaceSizeOption.class);
        if (surfaceSizeOption != null) {
            surfaceSizeOption.setSurfaceSizeOption(false);
        }
    }

    //set the specific boundary mesh settings based on MeshControls
    private void setBoundaryByMeshControls(StarCadMeshPipeline pipeline, ModelPart ccmpBoundary, Vector<StarCadMeshControl> scControls, boolean isInterface, boolean isInterfacePartner) {
        
        //check we have a meshContinuum
        if (ccmpBoundary instanceof Boundary) {
            // Boundaries in a region without a mesh continuum, or in a PartsMeshContinuum, are
            // skipped. On the part-based path, surface custom mesh controls carry these settings
            // instead. Non-Boundary parts such as interfaces skip this check.
            Boundary boundary = (Boundary) ccmpBoundary;
            MeshContinuum continua = boundary.getRegion().getMeshContinuum();
            if (continua == null || PartsMeshContinuum.class.isInstance(continua)) {
                return;
            }
        }

        //clear the previous values
        if (false == isInterfacePartner) clearBoundaryMeshSettings(pipeline, ccmpBoundary, isInterface);

        //set new values from scControls
        for (StarCadMeshControl scControl : scControls) {
            setBoundaryByMeshControl(pipeline, ccmpBoundary, scControl, isInterface);
        }
    }

    private void setBoundaryByMeshControl(StarCadMeshPipeline pipeline, ModelPart ccmpBoundary, StarCadMeshControl scControl, boolean isInterface) {
        // A null control is skipped, so control lists may hold nulls.
        if (scControl == null) {
            return;
        }

        //get the specified settings from the mesh control
        StarCadSurfaceMeshSettings surfaceSettings = scControl.getStarCadSurfaceMeshSettings();
        StarCadVolumeMeshSettings volumeSettings = scControl.getStarCadVolumeMeshSettings();

        //setup the boundary surface settings
        setBoundarySurfaceSize(ccmpBoundary, scControl, surfaceSettings);

        //setup the boundary prism settings
        if (ccmpBoundary instanceof Boundary) {
            Boundary boundary = (Boundary) ccmpBoundary;
            if ( !isFlowBoundary(boundary) || isInterface || StarCadFaceMeshControl.class.isInstance(scControl)) {
                setBoundaryPrismSettings(pipeline, boundary, volumeSettings);
            }
        }

        //setup trimmer growth rates
        if (pipeline.getIsTrimmer() && scControl.getIsTrimmerBoundaryGrowthRate()) {
            CustomSurfaceGrowthRateOption customSurfaceGrowthRateOption = (CustomSurfaceGrowthRateOption) ((MeshConditionManager) ccmpBoundary.get(MeshConditionManager.class)).get(CustomSurfaceGrowthRateOption.class);
            customSurfaceGrowthRateOption.setEnabled(true);
            //set the custom simple growth rate of the boundary
            CustomSimpleSurfaceGrowthRate customSimpleSurfaceGrowthRate = (CustomSimpleSurfaceGrowthRate) ((MeshValueManager) ccmpBoundary.get(MeshValueManager.class)).has(CustomSimpleSurfaceGrowthRate.class);
            if (customSimpleSurfaceGrowthRate != null) {
                customSimpleSurfaceGrowthRate.getSurfaceGrowthRateOption().setSelected(scControl.getBoundaryGrowthRate());
            }
        }
    }

    //get the length unit of the first transferred part of the pipeline, meters if there is none
    Units getLengthUnit(StarCadMeshPipeline pipeline) {

        // Defaults to metres. The first part in the pipeline with shouldTransfer set decides the
        // unit; later parts are ignored.
        Units units = _simulation.getUnitsManager().getObject("m");

        for (StarCadPart scPart : pipeline.getStarCadParts().getObjectsOf(StarCadPart.class)) {
            if (scPart.shouldTransfer()) {
                units = scPart.getLengthUnit(_simulation);
                break;
            }
        }
        return units;
    }

    /**
     * Part-based path: computes each operation's base size and stores it in metres.
     */
    private void setMeshOperationBaseSize() {
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        double boxDiagonal = _document.getBoxDiagonal();
        for (StarCadMeshPipeline pipeline : pipelines) {
            AutoMeshOperation operation = (AutoMeshOperation) pipeline.getMeshOperation(_simulation);
            RelativeOrAbsoluteValue baseSizeRA = pipeline.getBaseSize();

            double baseSize = baseSizeRA.getSelectedValue();
            Boolean isAbsolute = baseSizeRA.getIsAbsolute();
            String unit = baseSizeRA.getUnit();

            Units units;
            // A relative base size is a percentage of the document's box diagonal, read in the
            // pipeline's length unit. Example: diagonal 2000, relative 5 gives 100. In millimetres
            // convertInput gives 0.1, which is stored with unit m.
            if (isAbsolute) {
                units = ScUnitsManager.getUnits(unit);
            } else {
                units = getLengthUnit(pipeline);
                baseSize = boxDiagonal / 100.0 * baseSize;
            }
            //now in si units
            Units meters = _simulation.getUnitsManager().getObject("m");
            double siBaseSize = units.convertInput(baseSize);
            // set the baseSize
            BaseSize basesize = (BaseSize) operation.getDefaultValues().get(BaseSize.class);
            basesize.setUnits(meters);
            basesize.setValue(siBaseSize);
        }
    }

    //set the base size values on the pipelines
    private void setBaseSizes() {
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        double boxDiagonal = _document.getBoxDiagonal();
        for (StarCadMeshPipeline pipeline : pipelines) {
            MeshContinuum meshContinuum = pipeline.getMeshContinuum(_simulation);
            RelativeOrAbsoluteValue baseSizeRA = pipeline.getBaseSize();

            double baseSize = baseSizeRA.getSelectedValue();
            Boolean isAbsolute = baseSizeRA.getIsAbsolute();
            String unit = baseSizeRA.getUnit();

            Units units;
            if (isAbsolute) {
                units = ScUnitsManager.getUnits(unit);
            } else {
                units = getLengthUnit(pipeline);
                baseSize = boxDiagonal / 100.0 * baseSize;
            }
            //now in si units
            Units meters = _simulation.getUnitsManager().getObject("m");
            double siBaseSize = units.convertInput(baseSize);
            // set the baseSize
            BaseSize basesize = (BaseSize) meshContinuum.getReferenceValues().get(BaseSize.class);
            basesize.setUnits(meters);
            basesize.setValue(siBaseSize);
        }
    }

    /**
     * Key that groups faces sharing one StarCadBoundary and the same ordered list of controls.
     * Controls start empty and are added through addControl. Its hash depends on the list, so
     * controls must all be added before the pair is used as a key in faceFaceMap.
     */
    private class BoundaryControlsPair {

        private StarCadBoundary _scBoundary;
        private Vector<StarCadMeshControl> _scMeshControls;

        BoundaryControlsPair(StarCadBoundary b, StarCadMeshControl control) {
            _scBoundary = b;
            _scMeshControls = new Vector<StarCadMeshControl>();
        }

        void addControl(StarCadMeshControl scControl) {
            _scMeshControls.add(scControl);
        }

        @Override
        public int hashCode() {
            // Combines the boundary hash and the control list hash. The list hash depends on
            // order, so the same controls in another order give a different key.
            int hash = 3;
            hash = 59 * hash + (this._scBoundary != null ? this._scBoundary.hashCode() : 0);
            hash = 59 * hash + (this._scMeshControls != null ? this._scMeshControls.hashCode() : 0);
            return hash;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof BoundaryControlsPair)) {
                return false;
            }
            BoundaryControlsPair pair = (BoundaryControlsPair) o;
            // Equal when the boundaries are equal and the control lists hold equal controls in the
            // same order.
            return this._scBoundary.equals(pair._scBoundary)
                    && this._scMeshControls.equals(pair._scMeshControls);
        }

        public StarCadBoundary getStarCadBoundary() {
            return _scBoundary;
        }

        public Vector<StarCadMeshControl> getStarCadMeshControls() {
            return _scMeshControls;
        }
    }

    //get the unique set of faces of all parts in the control
    private HashSet<StarCadFace> getFacesOfPartMeshControl(StarCadPartMeshControl scPartControl) {
        // The HashSet keeps each face once, even when it belongs to several parts of the control.
        HashSet<StarCadFace> faces = new HashSet<StarCadFace>();
        Vector<StarCadPart> scParts = scPartControl.getStarCadParts().getObjectsOf(StarCadPart.class);
        for (StarCadPart scPart : scParts) {
            Vector<StarCadFace> scFaces = scPart.getStarCadFaces();
            for (StarCadFace scFace : scFaces) {
                faces.add(scFace);
            }
        }
        return faces;
    }

    /**
     * A face that owns the patch decides. Otherwise the patch falls back to its part's region
     * flag. getStarCadPart throws if no document part holds the patch's mesh part.
     */
    private boolean isPatchExcludedFromAnalysis(StarCadDocument document, Patch patch) {

        StarCadPart part = getStarCadPart(patch, document);
        StarCadFace face = hasStarCadFace(part, patch, document);
        if (face != null) {
            return face.getExcludedFromAnalysis();
        } else {
            return part.getStarCadRegion().getExcludeFromAnalysis();
        }
    }

    /**
     * -Make a map where starCadFaces are grouped together when they have the
     * same mesh control/boundary settings
     *
     * -Make a hash map of starCadFaces to mesh controls/boundary so we dont
     * have to loop the mesh controls for every starCadFace
     *
     */
    private void groupFacesByMeshControls(StarCadMeshPipeline pipeline, HashMap<BoundaryControlsPair, HashSet<StarCadFace>> faceFaceMap, Vector<Patch> patchesUsedByAnInterface) {
        // get starCadFaces from pipeline. - These are all faces that need a boundary associated with them

        HashSet<StarCadFace> allFaces = pipeline.getStarCadFaces();

        /** Skip faces whose patches are all used by interfaces and faces that are excluded from analysis
         */
        HashSet<StarCadFace> faces = new HashSet<StarCadFace>();
        for (StarCadFace face : allFaces) {
            HashSet<Patch> patches = face.getPatches(this);
            // A face is dropped only when all of its patches are used by interfaces. Example:
            // patches {p1,p2} with only p1 in an interface keeps the face. A face with no patches
            // passes containsAll and is dropped.
            if (!face.getExcludedFromAnalysis() && !patchesUsedByAnInterface.containsAll(patches)) {
                faces.add(face);
            }
        }

        // map of StarCadFace to a BoundaryControlPair .  At this stage they have the same Boundary.
        HashMap<StarCadFace, BoundaryControlsPair> faceMap = new HashMap<StarCadFace, BoundaryControlsPair>();
        // Each face gets its own pair object. Pairs that end up equal merge when grouped below.
        for (StarCadFace scFace : faces) {
            //Boundary based on Default Boundary
            StarCadBoundary scBoundary = scFace.getStarCadBoundary();   //Boundary gets created later when we first create it from the scMeshControls
            BoundaryControlsPair bcp = new BoundaryControlsPair(scBoundary, null);
            faceMap.put(scFace, bcp);
        }

        // process partMeshControls, find their starCadFaces and add the control to their pair
        Vector<StarCadPartMeshControl> scPartMeshControls = pipeline.getStarCadPartMeshControls();
        // Part controls are added before face controls, each in pipeline order. Faces with the
        // same controls therefore get equal lists and land in one group.
        for (StarCadPartMeshControl scPartControl : scPartMeshControls) {

            //only want the unique faces for a PartMeshControl
            HashSet<StarCadFace> scFaces = getFacesOfPartMeshControl(scPartControl);

            for (StarCadFace scFace : scFaces) {
                // Faces removed by the filter above, or not in this pipeline, are not in faceMap
                // and are ignored.
                if (faceMap.containsKey(scFace)) {
                    BoundaryControlsPair bcp = faceMap.get(scFace);
                    bcp.addControl(scPartControl);
                }
            }
        }

        //process faceMeshControls, find their starCadFaces and add the control to their pair
        Vector<StarCadFaceMeshControl> scFaceMeshControls = pipeline.getStarCadFaceMeshControls();
        for (StarCadFaceMeshControl scFaceControl : scFaceMeshControls) {
            Vector<StarCadFace> scFaces = scFaceControl.getStarCadFaces().getObjectsOf(StarCadFace.class);
            for (StarCadFace scFace : scFaces) {
                if (faceMap.containsKey(scFace)) {
                    BoundaryControlsPair bcp = faceMap.get(scFace);
                    bcp.addControl(scFaceControl);
                }
            }
        }

        // group the faces that share the same boundary control pair
        HashSet<StarCadFace> faceFaces = null;
        // faceFaces is only a working reference; each group's set is stored in faceFaceMap the
        // first time its pair is seen.
        for (StarCadFace scFace : faces) {
            BoundaryControlsPair bcp = faceMap.get(scFace);
            if (faceFaceMap.containsKey(bcp)) {
                faceFaces = faceFaceMap.get(bcp);
                faceFaces.add(scFace);
            } else {
                faceFaces = new HashSet<StarCadFace>();
                faceFaces.add(scFace);
                faceFaceMap.put(bcp, faceFaces);
            }
        }
    }

    /**
     * Keeps track of the patches of each part that go to the part's default boundary
     * and provides functionality to remove patches that are assigned elsewhere.
     *
     */
    class DefaultBoundaryData {

        private StarCadDocument _document;
        private StarCadMeshPipeline _pipeline;
        private HashMap<Integer, HashSet<Patch>> _map;

        public DefaultBoundaryData(StarCadDocument document, StarCadMeshPipeline pipeline) {
            _document = document;
            _pipeline = pipeline;
            _map = new HashMap<Integer, HashSet<Patch>>();
            Vector<StarCadPart> parts = _pipeline.getStarCadParts().getObjectsOf(StarCadPart.class);
            for (StarCadPart part : parts) {
                _map.put(part.getStarCadId(), getPatches(part));
            }
        }

        /**
         * One Patch per patch id of each surface of each CadPart of the part.
         */
        private HashSet<Patch> getPatches(StarCadPart part) {
            HashSet<Patch> patches = new HashSet();
            Vector<CadPart> cadParts = part.getCadParts();
            for (CadPart cadPart : cadParts) {
                Collection<PartSurface> surfaces = cadPart.getPartSurfaces();
                for (PartSurface surface : surfaces) {
                    Vector<Integer> ccmpPatches = cadPart.getPartSurfacePatches(surface);
                    for (Integer ccmpPatch : ccmpPatches) {
                        patches.add(new Patch(ccmpPatch, cadPart));
                    }
                }
            }
            return patches;
        }

        /**
         * Scans every part's set, since the caller passes only the patch, not its part.
         */
        public void remove(Patch patch) {
            Iterator it = _map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                HashSet<Patch> patches = (HashSet<Patch>) e.getValue();
                patches.remove(patch);
            }
        }

        public void remove(HashSet<Patch> patches) {
            for (Patch patch : patches) {
                remove(patch);
            }
        }

        /**
         * Interface patches are removed first, so they do not also land on a default boundary.
         */
        public void createDefaultBoundaries(Vector<Patch> patchesUsedByAnInterface) {
            for (Patch patch : patchesUsedByAnInterface) {
                remove(patch);
            }
            Iterator it = _map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry e = (Map.Entry) it.next();
                HashSet<Patch> patches = (HashSet<Patch>) e.getValue();
                Integer partId = (Integer) e.getKey();
                StarCadPart part = _document.hasPartForStarCadId(partId);
                // Parts whose patches were all assigned elsewhere get no default boundary.
                if (patches.isEmpty()) {
                    continue;
                }
                Vector<StarCadMeshControl> scMeshControls = part.getStarCadPartMeshControls();
                StarCadBoundary scBoundary = part.getStarCadRegion().getDefaultBoundary();
                // The default boundary is ensured with the part's own mesh controls. These same
                // controls are then applied to the boundary.
                Boundary ccmpBoundary = scBoundary.ensureBoundary(scMeshControls, _pipeline);

                // The set handed over is this object's own set, which BoundaryPatchesMap then
                // keeps.
                _boundaryPatchesMap.put(ccmpBoundary, patches);

                setBoundaryByMeshControls(_pipeline, ccmpBoundary, scMeshControls, false, false);
            }
        }
    }

    /**
     * Create boundaries and apply mesh settings to them based on the
     * pipeline,face,control groups
     *
     */
    private void createBoundariesByFaceGroup(StarCadMeshPipeline pipeline, HashMap<BoundaryControlsPair, HashSet<StarCadFace>> faceGroup, DefaultBoundaryData defaultData) {

        Iterator it = faceGroup.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();

            HashSet<StarCadFace> scFacesInGroup = (HashSet<StarCadFace>) e.getValue();
            BoundaryControlsPair bcp = (BoundaryControlsPair) e.getKey();

            //get the meshSettings for this meshPipeline/face/meshControl grouping
            Vector<StarCadMeshControl> scMeshControls = bcp.getStarCadMeshControls();

            //Ensure there is a corresponding boundary present in the CCMP pipeline
            StarCadBoundary scBoundary = bcp.getStarCadBoundary();
            // One CCMP boundary per group, made or found from the StarCad boundary and the group's
            // controls.
            Boundary ccmpBoundary = scBoundary.ensureBoundary(scMeshControls, pipeline);

            for (StarCadFace scFace : scFacesInGroup) {

                //Get all the patches associated with this face (and its parent part)
                HashSet<Patch> patches = scFace.getPatches(this);
                // remove these patches from the defaultdata storage
                defaultData.remove(patches);
                //Add these patches to the PartSurfaceGroup of the corresponding boundary
                _boundaryPatchesMap.put(ccmpBoundary, patches);

                //now set the mesh settings in the boundary
                setBoundaryByMeshControls(pipeline, ccmpBoundary, scMeshControls, false, false);
            }
        }
    }

    /**
     * Create an empty boundary named "Interface" in the region of the patches,
     * assign the patches to it and apply the mesh controls
     */
    private Boundary createInterfaceBoundary(HashSet<Patch> patches, Vector<StarCadMeshControl> controls) {

        // The set must not be empty, since iterator().next() throws NoSuchElementException on an
        // empty set. The first patch decides the region and the pipeline.
        Patch firstPatch = patches.iterator().next();
        Region region = hasRegion(firstPatch, _document);
        if (region == null) {
            //region might be empty
            return null;
        }

        Boundary boundary = region.getBoundaryManager().createEmptyBoundary();
        StarCadMeshPipeline pipeline = getStarCadMeshPipeline(firstPatch, _document);
        pipeline.setPresentationName(boundary, "Interface");

        // If any patch belongs to a face, the controls passed in are replaced by that face's
        // controls. With several such faces, the one iterated last in the HashSet wins.
        for (Patch patch : patches) {
            StarCadFace face = hasStarCadFace(patch, _document);
            if (face != null) {
                controls = face.getStarCadMeshControls();
            }
        }
        _printer.print("MeshApi.createInterfaceBoundary() adding patches: " + patches + " to Boundary " + boundary);
        _boundaryPatchesMap.put(boundary, patches);
        // isInterface is true, so the boundary keeps its prism settings when cleared, and flow
        // boundary types still get prism settings.
        setBoundaryByMeshControls(pipeline, boundary, controls, true, false);
        return boundary;
    }

    private StarCadFace hasStarCadFace(Patch patch, StarCadDocument document) {
        StarCadPart part = getStarCadPart(patch, document);
        return hasStarCadFace(part, patch, document);
    }

    private StarCadFace hasStarCadFace(StarCadPart part, Patch patch, StarCadDocument document) {
        return part.hasStarCadFace(patch);
    }

    private StarCadPart getStarCadPart(Patch patch, StarCadDocument document) {
        // A linear search over document parts that matches on CadPart membership. It throws when
        // no part contains the patch's mesh part.
        for (StarCadPart part : document.getStarCadParts().getObjects()) {
            if (part.getCadParts().contains(patch.getCcmpPart())) {
                return part;
            }
        }
        throw new NeoException("No StarCadPart fround for PartSurface");
    }

    private StarCadMeshPipeline getStarCadMeshPipeline(Patch patch, StarCadDocument document) {
        return getStarCadPart(patch, document).getStarCadMeshPipeline();
    }

    /**
     * Uses the controls of the face owning the patch. If no face owns it, the part's part mesh
     * controls are used.
     */
    private Vector<StarCadMeshControl> getStarCadMeshControls(Patch patch, StarCadDocument document) {
        StarCadPart part = getStarCadPart(patch, document);

        StarCadFace face = hasStarCadFace(patch, document);

        if (face == null) {
            return part.getStarCadPartMeshControls();
        }
        return face.getStarCadMeshControls();
    }

    /**
     * May return null. createInterfaceBoundary checks for this before creating anything.
     */
    private Region hasRegion(Patch patch, StarCadDocument document) {
        return getStarCadPart(patch, document).hasRegion();
    }

    //Provide patch information on a ccmpPart 
    public class Patch {

        MeshPart _part;
        Integer _patch;

        Patch(Integer patch, MeshPart part) {
            _part = part;            
            _patch = patch;
        }

        /**
         * hashCode and equals override Object's (the signatures match) and agree with each other.
         * Two Patch objects built separately for the same part and id are therefore the same entry
         * in a set.
         */
        public int hashCode() {
            int hash = 3;
            hash = 59 * hash + (this._part != null ? this._part.hashCode() : 0);
            hash = 59 * hash + (this._patch != null ? this._patch.hashCode() : 0);
            return hash;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Patch)) {
                return false;
            }
            Patch patch = (Patch) o;
            return this._part.equals(patch._part)  
                    && this._patch.equals(patch._patch);
        }

        MeshPart getCcmpPart() {
            return _part;
        }

        Integer getCcmpPatch() {
            return _patch;
        }
    }

    /**
     * Public because Patch is an inner class, and code outside needs a MeshApi instance to build
     * one.
     */
    public Patch makePatch(Integer patch, MeshPart part) {
        return new Patch(patch, part);
    }

    /**
     * Groups contacting patch pairs by the two parts and the controls on each side. Each group
     * becomes one pair of interface boundaries and, where possible, one interface.
     */
    private class InterfaceData {

        private HashMap<PartPartPair, TwoPatchSets> _data;
        private StarCadDocument _document;

        /**
         * An ordered key: A/B swapped is a different key, which add() detects to keep each part on
         * a fixed side.
         */
        public class PartPartPair {

            private StarCadPart _scPartA;
            private StarCadPart _scPartB;
            private Vector<StarCadMeshControl> _scControlsA;
            private Vector<StarCadMeshControl> _scControlsB;

            PartPartPair(StarCadPart a, Vector<StarCadMeshControl> ca, StarCadPart b, Vector<StarCadMeshControl> cb) {
                _scPartA = a;
                _scPartB = b;
                _scControlsA = ca;
                _scControlsB = cb;
            }

            /**
             * Null-safe hash over both parts and both control lists.
             */
            @Override
            public int hashCode() {
                int hash = 3;
                hash = 59 * hash + (this._scPartA != null ? this._scPartA.hashCode() : 0);
                hash = 59 * hash + (this._scPartB != null ? this._scPartB.hashCode() : 0);
                hash = 59 * hash + (this._scControlsA != null ? this._scControlsA.hashCode() : 0);
                hash = 59 * hash + (this._scControlsB != null ? this._scControlsB.hashCode() : 0);
                return hash;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof PartPartPair)) {
                    return false;
                }
                PartPartPair pair = (PartPartPair) o;

                // Two null control lists count as equal. Non-null lists must hold equal controls
                // in the same order.
                return this._scPartA.equals(pair._scPartA)
                        && this._scPartB.equals(pair._scPartB)
                        && ((this._scControlsA == null && pair._scControlsA == null)
                        || (this._scControlsA.equals(pair._scControlsA)))
                        && ((this._scControlsB == null && pair._scControlsB == null)
                        || (this._scControlsB.equals(pair._scControlsB)));
            }

            public StarCadPart getStarCadPartA() {
                return _scPartA;
            }

            public StarCadPart getStarCadPartB() {
                return _scPartB;
            }

            public Vector<StarCadMeshControl> getControlSetA() {
                return _scControlsA;
            }

            public Vector<StarCadMeshControl> getControlSetB() {
                return _scControlsB;
            }
        }

        /**
         * The A set collects the side-A patch of every contact pair in the group, and the B set
         * the side-B patch, in the orientation of the stored key.
         */
        public class TwoPatchSets {

            private HashSet<Patch> _setA;
            private HashSet<Patch> _setB;

            TwoPatchSets() {
                _setA = new HashSet<Patch>();
                _setB = new HashSet<Patch>();
            }

            public void add(Patch a, Patch b) {
                _setA.add(a);
                _setB.add(b);
            }

            public HashSet<Patch> getSetA() {
                return _setA;
            }

            public HashSet<Patch> getSetB() {
                return _setB;
            }
        }

        InterfaceData(StarCadDocument document) {
            _data = new HashMap<PartPartPair, TwoPatchSets>();
            _document = document;
        }

        /**
         * Normalises orientation. If the key is stored the other way round, the call recurses with
         * a and b swapped. A new key is stored with empty sets and the call recurses, which then
         * takes the first branch. Example: contact (p on X, q on Y) creates X/Y. A later (s on Y,
         * r on X) recurses as add(r,s), so r joins X's set.
         */
        public void add(Patch a, Patch b) {
            StarCadPart partA = getStarCadPart(a, _document);
            StarCadPart partB = getStarCadPart(b, _document);
            Vector<StarCadMeshControl> controlsA = getStarCadMeshControls(a, _document);
            Vector<StarCadMeshControl> controlsB = getStarCadMeshControls(b, _document);
            PartPartPair pair = new PartPartPair(partA, controlsA, partB, controlsB);
            PartPartPair pair2 = new PartPartPair(partB, controlsB, partA, controlsA);
            if (_data.containsKey(pair)) {
                _data.get(pair).add(a, b);
            } else if (_data.containsKey(pair2)) {
                add(b, a);
            } else {
                _data.put(pair, new TwoPatchSets());
                add(a, b);
            }
        }

        // Delete all interfaces and the boundaries involved in them
        public void deleteInterfaces() {

            //Gather all boundaries involved in interfaces
            HashSet<Boundary> interfaceBoundaries = getInterfaceBoundaries();

            // Gather all BoundaryManagers from all the interfaceBoundaries
            HashSet<BoundaryManager> managers = new HashSet();
            for (Boundary boundary : interfaceBoundaries) {
                managers.add(boundary.getManager());
            }

            //Delete all the interfaces
            Vector<Interface> interfacesToDelete = _simulation.getInterfaceManager().getObjectsOf(Interface.class);
            _simulation.getInterfaceManager().deleteInterfaces(interfacesToDelete);

            //Delete all the interfaceBoundaries from all their managers
            for (BoundaryManager manager : managers) {
                for (Boundary boundary : interfaceBoundaries) {
                    if (manager.has(boundary)) {
                        manager.remove(boundary);
                    }
                }
            }
        }

        private void setInterfacePrismSettings(Boundary interfaceBoundary, StarCadMeshPipeline pipeline, Vector<StarCadMeshControl> controls) {
            // Controls are applied in order, so for the same fields a later control overwrites an
            // earlier one.
            for (StarCadMeshControl scControl : controls) {
                StarCadVolumeMeshSettings volumeSettings = scControl.getStarCadVolumeMeshSettings();
                setBoundaryPrismSettings(pipeline, interfaceBoundary, volumeSettings);
            }
        }



        /**
         * Needs prism meshing on both parts' pipelines and at least one non-fluid side.
         * Fluid/solid gives true, fluid/fluid gives false, and solid/solid gives true.
         */
        private boolean canGrowPrismsFromInterface(PartPartPair pair) {
            StarCadPart partA = pair.getStarCadPartA();
            if (!partA.getStarCadMeshPipeline().getIsPrism()) return false;
            StarCadPart partB = pair.getStarCadPartB();
            if (!partB.getStarCadMeshPipeline().getIsPrism()) return false;
            boolean isFluidA = partA.getStarCadRegion().getStarCadContinuum().getIsFluidMaterial();
            boolean isFluidB = partB.getStarCadRegion().getStarCadContinuum().getIsFluidMaterial();
            if (isFluidA && isFluidB) return false;
            return true;
        }
        
        public void createInterfaces(boolean partsMeshing) {
            _printer.print("MeshApi.InterfaceData.createInterfaces()");
            Iterator it = _data.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<PartPartPair, TwoPatchSets> e = (Map.Entry) it.next();
                PartPartPair pair = e.getKey();
                TwoPatchSets sets = e.getValue();
                _printer.print("MeshApi.InterfaceData.createInterfaces() pair = " + pair + " setsA = " + sets.getSetA() + " setB = " + sets.getSetB());
                HashSet<Patch> faces = sets.getSetA();
                HashSet<Patch> partnerFaces = sets.getSetB();
                Vector<StarCadMeshControl> controls = pair.getControlSetA();
                Vector<StarCadMeshControl> partnerControls = pair.getControlSetB();

                //lets gather details from the first patch of each patch set
                Patch firstPatch = faces.iterator().next();
                Patch firstPartnerPatch = partnerFaces.iterator().next();
                boolean boundaryOnly = (isPatchExcludedFromAnalysis(_document, firstPatch) || isPatchExcludedFromAnalysis(_document, firstPartnerPatch));

                // If either side is excluded from analysis, both sides get plain boundaries and no
                // interface is made.
                if (boundaryOnly) {
                    createInterfaceBoundary(faces, controls);
                    createInterfaceBoundary(partnerFaces, partnerControls);
                    continue;
                }

                BoundaryInterface intrface = createInterfaceFromSets(faces, partnerFaces, controls, partnerControls, partsMeshing);

                // Interface prism options apply only on the region-based path, and only if the
                // interface offers the option.
                if (!partsMeshing && intrface != null) { 
                    InterfacePrismsOption interfacePrismsOption = (InterfacePrismsOption) ((MeshConditionManager) intrface.get(MeshConditionManager.class)).has(InterfacePrismsOption.class);
                    if(interfacePrismsOption != null) {
                        //prisms are grown on the interface only if both parts are prism meshed and not both are fluid
                        if(canGrowPrismsFromInterface(pair)) {
                            interfacePrismsOption.setPrismsEnabled(true);
                            // Boundary 0 receives side A's controls and pipeline; boundary 1
                            // receives side B's.
                            InterfaceBoundary interfaceBoundary = intrface.getInterfaceBoundary0();
                            InterfaceBoundary partnerInterfaceBoundary = intrface.getInterfaceBoundary1();
                            
                            StarCadMeshPipeline pipeline = getStarCadMeshPipeline(firstPatch, _document);
                            StarCadMeshPipeline partnerPipeline = getStarCadMeshPipeline(firstPartnerPatch, _document);
                            setInterfacePrismSettings(interfaceBoundary, pipeline, controls);
                            setInterfacePrismSettings(partnerInterfaceBoundary, partnerPipeline, partnerControls);
                        } else {
                            interfacePrismsOption.setPrismsEnabled(false);
                        }
                    }
                }
            }
        }
    }    //end class InterfaceData

    /**
     * Create interfaces between contacting patches of parts whose regions are not excluded from analysis
     *
     */
    private Vector<Patch> createInterfaces(boolean partsMeshing) {

        //return this to createBoundaries so it can know which faces were used 
        Vector<Patch> patchesUsedByAnInterface = new Vector<>();      

        InterfaceData data = new InterfaceData(_document);

        //Delete all existing interfaces
        data.deleteInterfaces();


        //Populate InterfaceData with patches involved in an interface
        Vector<CadPart> cadParts = new Vector<CadPart>();
        Vector<StarCadPart> scParts = _document.getStarCadParts().getObjectsOf(StarCadPart.class);

        //collect all sheet patches and the CadParts of regions not excluded from analysis
        IntVector sheetPatches = new IntVector();
        for (StarCadPart scPart : scParts) {
            sheetPatches.addAll(scPart.getSheetPatches());
            StarCadRegion scRegion = scPart.getStarCadRegion();
            if (false == scRegion.getExcludeFromAnalysis()) {
                for (CadPart cadPart : scPart.getCadParts()) {
                    cadParts.add(cadPart);
                }
            }
        }

        HashSet<PartContact> contactsSeen = new HashSet<PartContact>();

        for (CadPart cadPart : cadParts) {
            for (PartContact pc : cadPart.getPartContactGroup().getObjects()) {
                // A contact found again through another part's contact group is skipped, so its
                // patch pairs are not added twice.
                if (contactsSeen.contains(pc)) continue;  //keep track of contacts  processed 
                contactsSeen.add(pc);
                List<AbstractMap.SimpleImmutableEntry<PartContact.PartSurfaceAndPatch, PartContact.PartSurfaceAndPatch>> partSurfaceMap = pc.getPatchMeshContacts();
                for (AbstractMap.SimpleImmutableEntry<PartContact.PartSurfaceAndPatch, PartContact.PartSurfaceAndPatch> patchPair : partSurfaceMap) {
                    PartContact.PartSurfaceAndPatch psAndPatchA = patchPair.getKey();
                    PartContact.PartSurfaceAndPatch psAndPatchB = patchPair.getValue();
                    GeometryPart geomPartA = (GeometryPart) psAndPatchA.getPartSurface().getPart();
                    GeometryPart geomPartB = (GeometryPart) psAndPatchB.getPartSurface().getPart();
                    // The casts need both contact sides to belong to CadParts; any other part type
                    // throws ClassCastException.
                    CadPart cadPartA = (CadPart) geomPartA;
                    CadPart cadPartB = (CadPart) geomPartB;
                    Integer ccmpPatchA = psAndPatchA.getPatch();
                    Integer ccmpPatchB = psAndPatchB.getPatch();

                    //Take the contacts between non sheet patches of the collected CadParts
                    if (cadParts.contains(cadPartA) && cadParts.contains(cadPartB)
                            && !sheetPatches.contains(ccmpPatchA) && !sheetPatches.contains(ccmpPatchB)) {
                        Patch patchA = makePatch(ccmpPatchA, cadPartA);
                        Patch patchB = makePatch(ccmpPatchB, cadPartB);

                        data.add(patchA, patchB);
                        patchesUsedByAnInterface.add(patchA);
                        patchesUsedByAnInterface.add(patchB);
                    }
                }
            }
        }

        //Create all the interfaces with this data
        data.createInterfaces(partsMeshing);
        return patchesUsedByAnInterface;

    }

    /**
     * Create a boundary for each patch set and an in-place interface between them
     *
     */
    private BoundaryInterface createInterfaceFromSets(HashSet<Patch> faces, HashSet<Patch> partnerFaces, Vector<StarCadMeshControl> controls, Vector<StarCadMeshControl> partnerControls, boolean partsMeshing) {

        // If either boundary cannot be made (its part has no region), no interface is built and
        // null is returned. A boundary made for the other side stays.
        Boundary boundary = createInterfaceBoundary(faces, controls);
        Boundary partnerBoundary = createInterfaceBoundary(partnerFaces, partnerControls);

        if (boundary != null && partnerBoundary != null) {
            _printer.print("MeshApi.createInterfaces() - Creating interface using " + boundary + " and " + partnerBoundary);
            // Builds an in-place interface between the two boundaries and sets its type to
            // InternalInterface, with topology option index 0.
            BoundaryInterface directBoundaryInterface = _simulation.getInterfaceManager().createBoundaryInterface(boundary, partnerBoundary, "In-place", true);
            directBoundaryInterface.setInterfaceType(InternalInterface.class);
            directBoundaryInterface.getTopology().setSelected(0);
            
            StarCadMeshPipeline pipeline = null;
            StarCadMeshPipeline partnerPipeline = null;
            StarCadRegion region = null;
            StarCadRegion partnerRegion = null;
            Iterator iterator = faces.iterator();
            if (iterator.hasNext()) {
                Patch patch = (Patch) iterator.next();
                pipeline = getStarCadMeshPipeline(patch, _document);
                region = getStarCadPart(patch,_document).getStarCadRegion();
            }
            Iterator partnerIterator = partnerFaces.iterator();
            if(partnerIterator.hasNext()) {
                Patch patch = (Patch) partnerIterator.next();
                partnerPipeline =  getStarCadMeshPipeline(patch, _document);                
                partnerRegion = getStarCadPart(patch,_document).getStarCadRegion();
            }
            //apply the mesh controls to the interface only if both sides share the pipeline (and the region for trimmer) and not for parts meshing
            boolean skip = (pipeline != partnerPipeline ) || (pipeline.getIsTrimmer() && ( region != partnerRegion)) || partsMeshing;
            if (!skip) {
                setBoundaryByMeshControls(pipeline, directBoundaryInterface, controls, true, false);
                setBoundaryByMeshControls(pipeline, directBoundaryInterface, partnerControls, true, true);
            }
            return directBoundaryInterface;
        }

        return null;
    }

    /**
     * Create regions in StarCCm+
     */
    private void createRegions() {

        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {

            Vector<StarCadPart> scParts = pipeline.getStarCadParts().getObjectsOf(StarCadPart.class);
            for (StarCadPart scPart : scParts) {

                //the mesh part of this StarCadPart, if any
                GeometryPart ccmpPart = scPart.hasGeometryPart();

                //ensure there is a region (ccmp) for each StarCadRegion
                StarCadRegion scRegion = scPart.getStarCadRegion();
                Region ccmpRegion = scRegion.ensureRegion(pipeline);

                MeshContinuum meshContinuum = pipeline.getMeshContinuum(_simulation);
                AutoMeshOperation operation = (AutoMeshOperation) pipeline.getMeshOperation(_simulation);

                // regions are meshed through a mesh continuum that is not a parts mesh continuum,
                // parts are meshed through the mesh operation
                boolean regionsMeshing = (meshContinuum != null) && !PartsMeshContinuum.class.isInstance(meshContinuum);
                boolean partsMeshing = (operation != null) && (ccmpPart != null);

                // Excluded regions are taken out of meshing but still get their parts below, so
                // their boundaries can still be built.
                if (scRegion.getExcludeFromAnalysis()) {
                    if (regionsMeshing) {  //Do not add to the meshContinuum
                        meshContinuum.erase(ccmpRegion);
                    }
                    if (partsMeshing) { //exclude the input geometries from the mesh operation
                        operation.getInputGeometryObjects().eraseObjects(ccmpPart.getLeafParts());
                    }
                } else {
                    if (regionsMeshing) {  //Add the region to this meshContinuum
                        meshContinuum.add(ccmpRegion);
                    }
                    if (partsMeshing) {  //Add the leaf parts to the mesh operation
                        operation.getInputGeometryObjects().addObjects(ccmpPart.getLeafParts());
                    }
                }

                //Assign meshPart to a Region if part is not null.
                if (ccmpPart != null) {
                    ccmpRegion.getPartGroup().addObjects(ccmpPart.getLeafParts());
                }

            }
        }
    }
    
    /**
     * Runs first in UpdateMeshParameters, before any step that resolves faces or patches of parts.
     */
    private void computeIdMaps() {        
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {
            Vector<StarCadPart> scParts = pipeline.getStarCadParts().getObjectsOf(StarCadPart.class);
            for (StarCadPart scPart : scParts) {
                scPart.computeIdMaps(_simulation);
            }
        }
    }
    
    //Split the surfaces for this boundary into separate lists for each part
    private HashMap<GeometryPart, Vector<PartSurface>> splitSurfaceGroupByPart(Vector<PartSurface> surfaces) {
        // Groups the boundary's surfaces by owning part, keeping their order within each part. A
        // null part is a valid HashMap key.
        HashMap<GeometryPart, Vector<PartSurface>> r = new HashMap<GeometryPart, Vector<PartSurface>>();
        for (PartSurface surface : surfaces) {
            GeometryPart part = surface.getPart();
            if (!r.containsKey(part)) {
                r.put(part, new Vector<PartSurface>());
            }
            r.get(part).add(surface);
        }
        return r;
    }
    
    //Combine PartSurfaces in a Boundary
    private void combinePartSurfacesByCommonBoundary() {

        //For each region
        Vector<Region> regions = getAllRegions();
        for (Region region : regions) {
            // Iterates a copy of the boundary list, so changes to the manager while surfaces are
            // combined do not affect the loop.
            Vector<Boundary> boundaries = new Vector<>(region.getBoundaryManager().getBoundaries());
            for (Boundary boundary : boundaries) {
                String boundaryName = boundary.getPresentationName();
                _printer.print("combinePartSurfacesByCommonBoundary - Combining boundary with name: " + boundaryName);
                BoundaryPartSurfaceGroup surfaces = boundary.getPartSurfaceGroup();
                Vector<PartSurface> combineSurfaces = surfaces.getObjectsOf(PartSurface.class);
                //Split by part/meshpart
                HashMap<GeometryPart, Vector<PartSurface>> partSurfaceMap = splitSurfaceGroupByPart(combineSurfaces);
                Iterator it = partSurfaceMap.entrySet().iterator();
                //Combine partsurfaces in each part
                while (it.hasNext()) {
                    Map.Entry e = (Map.Entry) it.next();
                    // Non-null parts must be MeshPart for the cast; surfaces without a part are
                    // skipped.
                    MeshPart meshPart = (MeshPart) e.getKey();
                    if (meshPart == null) {
                        continue;
                    }
                    Vector<PartSurface> partSurfacesOfPart = (Vector<PartSurface>) e.getValue();
                    // A single surface needs no merge. Two or more surfaces of one part on the
                    // boundary become one.
                    if (partSurfacesOfPart.size() > 1) {
                        meshPart.combinePartSurfaces(partSurfacesOfPart);
                    }
                }
                //give all part surfaces of the boundary the presentation name of the boundary
                Vector<PartSurface> nameSurfaces = surfaces.getObjectsOf(PartSurface.class);
                for (PartSurface surface : nameSurfaces) {
                    surface.setPresentationName(boundaryName);
                }
            }
        }
        
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        //notify each part that its part surfaces were combined
        for (StarCadMeshPipeline pipeline : pipelines) {
            Vector<StarCadPart> scParts = pipeline.getStarCadParts().getObjectsOf(StarCadPart.class);
            for (StarCadPart scPart : scParts) {
                scPart.notifyCombinePartSurface();
            }
        }
    }
    
    /**
     * Unlike the sheet collection in createInterfaces, this takes parts from the pipelines, not
     * from the document's part list.
     */
    private IntVector getSheetPatches() {
        IntVector sheetPatches = new IntVector();
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {
            Vector<StarCadPart> scParts = pipeline.getStarCadParts().getObjectsOf(StarCadPart.class);
            for (StarCadPart scPart : scParts) {
                sheetPatches.addAll(scPart.getSheetPatches());
            }
        }
        return sheetPatches;
    }
    
    
    enum PartSurfaceClassification {
        SOLID, SHEET, HYBRID, EMPTY
    };
    

    
    /**
     * Counts the surface's patch ids in and out of the sheet list. Example: {1,2,3} with sheet {2}
     * gives HYBRID. {2} alone gives SHEET, {1,3} gives SOLID, and no patches gives EMPTY.
     */
    private PartSurfaceClassification classifyPartSurfacePatches(PartSurface partSurface, IntVector sheetPatches, MeshPart meshPart) {
        Vector<Integer> surfacePatches = meshPart.getPartSurfacePatches(partSurface);
        int numSheetPatches = 0;
        int numSolidPatches = 0;
        for (Integer patch : surfacePatches) {
            if (sheetPatches.contains(patch) ) {
                numSheetPatches++;
            } else {
                numSolidPatches++;
            }
        }
        //Hybrid - part surface has combined sheetPatches and Solid Patches
        return  (numSheetPatches != 0 && numSolidPatches != 0) ? PartSurfaceClassification.HYBRID :
               (numSheetPatches != 0 ) ? PartSurfaceClassification.SHEET : 
               (numSolidPatches != 0 ) ? PartSurfaceClassification.SOLID : 
                PartSurfaceClassification.EMPTY;
    }
    
    /**
     * Detach sheet patches from the boundaries of all regions.
     */
    private void removeSheetPatchesFromBoundaries() {
        // Runs after refreshBoundaryConfiguration has placed surfaces on boundaries. Sheet patches
        // are then taken off the boundaries, so they form no boundary faces.
        IntVector sheetPatches = getSheetPatches();
        //split any part surface containing sheet and solid patches into a separate partsurface and then reset its boundary
        Vector<Region> regions = getAllRegions();
        for (Region region : regions) {
            Vector<Boundary> boundaries = new Vector<>(region.getBoundaryManager().getBoundaries());
            for (Boundary boundary : boundaries) {
                BoundaryPartSurfaceGroup surfaces = boundary.getPartSurfaceGroup();
                Vector<PartSurface> partSurfaces = surfaces.getObjectsOf(PartSurface.class);
                for (PartSurface partSurface : partSurfaces) {
                    GeometryPart geometryPart = (GeometryPart)partSurface.getPart();
                    if (MeshPart.class.isInstance(geometryPart)) {
                        //cast to  MeshPart and split
                        MeshPart meshPart = (MeshPart) geometryPart;
                        PartSurfaceClassification classification = classifyPartSurfacePatches(partSurface, sheetPatches, meshPart);
                        if (classification == PartSurfaceClassification.HYBRID) {
                            //split off the sheet patches under a temporary name, then give it the old name
                            meshPart.splitPartSurfaceByPatch(partSurface, sheetPatches, "_CDA_TEMP_NewSurfaceName_");
                            PartSurface newPartSurface = meshPart.getPartSurfaceManager().getPartSurface("_CDA_TEMP_NewSurfaceName_");
                            newPartSurface.setBoundary(null); //its a sheet patch.  we want it "deleted"
                            // Renaming back gives the detached sheet surface the original
                            // surface's name.
                            newPartSurface.setPresentationName(partSurface.getPresentationName());
                        }
                        if (classification == PartSurfaceClassification.SHEET) {
                            partSurface.setBoundary(null); //its a sheet patch.  we want it "deleted"
                        }
                    }
                }
            }
        }
    }

    /**
     * For each pipeline, face groups are handled before default boundaries, so patches claimed by
     * face controls leave the default data first. Interface patches are excluded in both steps.
     */
    private void createBoundaries(Vector<Patch> patchesUsedByAnInterface) {

        //For each CadClient mesh pipeline
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {

            //Initialise  defaultboundary data - This is a data store of part->patches that will have a default boundary
            DefaultBoundaryData defaultData = new DefaultBoundaryData(_document, pipeline);

            //Group faces in this pipeline by common mesh controls and boundary
            HashMap<BoundaryControlsPair, HashSet<StarCadFace>> faceGroup = new HashMap<BoundaryControlsPair, HashSet<StarCadFace>>();
            groupFacesByMeshControls(pipeline, faceGroup, patchesUsedByAnInterface);

            //Create boundaries for this pipeline grouped by CAD mesh settings and remove their patches from defaultData
            createBoundariesByFaceGroup(pipeline, faceGroup, defaultData);

            //Create boundaries for anything left in defaultData
            defaultData.createDefaultBoundaries(patchesUsedByAnInterface);
        }
    }
    
    /**
     * Prisms can grow only where exactly one parent boundary is a flow boundary. Inlet with wall
     * gives true; two flow or two non-flow parents give false, and so does a missing parent.
     */
    private boolean canGrowPrismsFromInterface(BoundaryInterface binterface) {
        Boundary parentBoundaryA = binterface.getParentBoundary0();
        Boundary parentBoundaryB = binterface.getParentBoundary1();
        if (parentBoundaryA ==null || parentBoundaryB==null) return false;
        boolean aFlow = isFlowBoundary(parentBoundaryA);
        boolean bFlow = isFlowBoundary(parentBoundaryB);
        if (aFlow == bFlow) {
            return false;  //cant grow prisms from an interface
        }  else {           
            return true;
        }
    }
    
    //disable prisms on all boundaries where a prism layer can't be grown:
    // 1. flow boundaries including symmetry  2. interfaces whose parent boundaries are both flow or both non flow boundaries
    private void disablePrismsOnInterfacesAndFlowBoundaries(AutoMeshOperation operation) {

        Collection<GeometryObject> geometryObjects = new ArrayList<>();

        // Checks each input surface of the operation that has a boundary. Flow boundaries are
        // disabled directly. Other boundaries are disabled if any dependent interface fails the
        // parent test, and such a surface is added once per failing interface.
        for (PartSurface ps: operation.getInputGeometryObjects().getPartSurfaces()) {
            Boundary b = ps.hasBoundary();
            if (b==null)  continue;
            if (isFlowBoundary(b))  {
                 _printer.print("MeshApi.disablePrismsOnInterfacesAndFlowBoundaries ps isFlowBoundary : " + ps.getPresentationName());
                geometryObjects.add(ps);   //disable prisms on this surface
            } else {  //not a flow boundary - check its dependent interfaces
                Vector<BoundaryInterface> interfaces = b.getDependentInterfaces();
                for (BoundaryInterface bi : interfaces) {
                   if(!canGrowPrismsFromInterface(bi)) {
                        _printer.print("MeshApi.disablePrismsOnInterfacesAndFlowBoundaries ps !canGrowPrismsFromInterface : " + ps.getPresentationName());
                       geometryObjects.add(ps);  //disable prisms on this surface 
                   }
                }
            }
        }
        
        // At most one "Disable prisms" control is created per operation, and only when some
        // surface needs it. It applies only to contact.
        if (!geometryObjects.isEmpty()) {
            _printer.print("MeshApi.disablePrismsOnInterfacesAndFlowBoundaries create control for operation " + operation.getPresentationName());
                    
            SurfaceCustomMeshControl newSCMC = operation.getCustomMeshControls().createSurfaceControl();
            newSCMC.setPresentationName("Disable prisms");
            newSCMC.setApplyOnlyToContact(true);
            newSCMC.getGeometryObjects().addObjects(geometryObjects);
            PartsCustomizePrismMesh prismCondition = (PartsCustomizePrismMesh) newSCMC.getCustomConditions().get(PartsCustomizePrismMesh.class);
            prismCondition.getCustomPrismOptions().setSelected(PartsCustomPrismsOption.Type.DISABLE);
        }

    }
    

    //Set custom mesh control prismSettings
    private void setCustomPrismControls(AutoMeshOperation operation, SurfaceCustomMeshControl scmc, StarCadVolumeMeshSettings volumeSettings) {        
        // Types 0 and 1 both customize layers, total thickness and stretching with the pipeline
        // values, type 2 disables prisms, and any other type throws.
        switch (volumeSettings.getCustomSettingsType()) {
            case 0: //Default
            case 1: //Custom 
                PartsCustomizePrismMesh prismCondition = (PartsCustomizePrismMesh) scmc.getCustomConditions().get(PartsCustomizePrismMesh.class);
                prismCondition.getCustomPrismOptions().setSelected(PartsCustomPrismsOption.Type.CUSTOMIZE);
                PartsCustomizePrismMeshControls controls = prismCondition.getCustomPrismControls();
                controls.setCustomizeNumLayers(true);
                controls.setCustomizeTotalThickness(true);
                controls.setCustomizeStretching(true);
                NumPrismLayers numLayers = (NumPrismLayers) ((CustomPrismValuesManager)scmc.getCustomValues().get(CustomPrismValuesManager.class)).get(NumPrismLayers.class);
                // The layer count is written through the quantity of the numeric value.
                numLayers.getNumLayersValue().getQuantity().setValue(volumeSettings.getPrismLayerNumber());
                
                
                PrismThickness prismThickness = (PrismThickness) ((CustomPrismValuesManager)scmc.getCustomValues().get(CustomPrismValuesManager.class)).get(PrismThickness.class);
                RelativeOrAbsoluteValue prismThicknessWithUnit = volumeSettings.getPrismLayerThickness();
                // Absolute thickness carries its own unit; relative thickness is passed as its
                // selected value.
                if (prismThicknessWithUnit.getIsAbsolute()) {
                    prismThickness.setAbsoluteSizeValue(prismThicknessWithUnit.getSelectedValue(), ScUnitsManager.getUnits(prismThicknessWithUnit.getUnit()));                    
                } else {
                    prismThickness.setRelativeSizeValue(prismThicknessWithUnit.getSelectedValue());
                }
                
                PrismLayerThicknessRatio thicknessRatio = (PrismLayerThicknessRatio) ((CustomPrismValuesManager)scmc.getCustomValues().get(CustomPrismValuesManager.class)).get(PrismLayerThicknessRatio.class);                
                thicknessRatio.setThicknessRatio(volumeSettings.getPrismLayerThicknessRatio());
                break;
            case 2: //Turn off prisms - Disable prisms in the custom mesh controls
                PartsCustomizePrismMesh prismCondition2 = (PartsCustomizePrismMesh) scmc.getCustomConditions().get(PartsCustomizePrismMesh.class);
                prismCondition2.getCustomPrismOptions().setSelected(PartsCustomPrismsOption.Type.DISABLE);
                break;
            default:
                throw new NeoException("Bad type for Prism settings.  Must be 0, 1, 2: Found " + volumeSettings.getCustomSettingsType());
        }
    }

    // Create a surface custom mesh control for each face and part mesh control
    // with the selected parts and faces and their CAD mesh settings
    private void createCustomMeshControls() {


        // Part-based path: rebuilds one surface custom mesh control per face or part control of
        // each pipeline. It runs last in setupMeshingControlsInCcmp, so it picks up the surfaces
        // left after splitting and combining.
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {

            AutoMeshOperation operation = (AutoMeshOperation) pipeline.getMeshOperation(_simulation);
            CustomMeshControlManager cmcMan = operation.getCustomMeshControls();
            // Every existing surface control is deleted first, including the earlier "Disable
            // prisms" control, so an update replaces the controls instead of adding to them.
            cmcMan.deleteControlsOfType(SurfaceCustomMeshControl.class);

            boolean hasPrismMesher = (operation.getMeshers().hasMesher(PrismAutoMesher.class) != null);

            StarCadMeshControlManager controlManager = pipeline.getStarCadMeshControls();

            for (StarCadMeshControl control : controlManager.getObjects()) {

                // Other control kinds, such as volumetric ones, are skipped here.
                if (!(control instanceof StarCadFaceMeshControl) && !(control instanceof StarCadPartMeshControl)) {
                    continue;
                }
                SurfaceCustomMeshControl scmc = cmcMan.createSurfaceControl();
                control.setPresentationName(scmc, control.getObjectName());

                Collection<GeometryObject> geometryObjects = new ArrayList<>();

                if (control instanceof StarCadFaceMeshControl) {
                    StarCadFaceMeshControl faceControl = (StarCadFaceMeshControl) control;
                    for (StarCadFace cadFace : faceControl.getStarCadFaces().getObjects()) {
                        //check the starCadface has ccmp part face and if so add it
                        PartSurface ps = cadFace.getPartSurface();
                        // Faces without a part surface and parts without a geometry part are left
                        // out. A control may therefore end up with no geometry objects.
                        if (ps != null) {
                            geometryObjects.add(ps);
                        }
                    }
                } else if (control instanceof StarCadPartMeshControl) {
                    StarCadPartMeshControl partControl = (StarCadPartMeshControl) control;
                    for (StarCadPart cadPart : partControl.getStarCadParts().getObjects()) {
                        GeometryPart gp = cadPart.getGeometryPart();
                        if (gp != null) {
                            geometryObjects.add(gp);
                        }
                    }
                }

                scmc.getGeometryObjects().addObjects(geometryObjects);
                
                // Both size options are switched to CUSTOM before the values are written, using
                // the same target and minimum rule as the defaults.
                if (control.getIsTriangleSize()) {

                //Surface Size options  
                    PartsTargetSurfaceSizeOption targetSizeOption = (PartsTargetSurfaceSizeOption) scmc.getCustomConditions().get(PartsTargetSurfaceSizeOption.class);
                    PartsMinimumSurfaceSizeOption minSizeOption = (PartsMinimumSurfaceSizeOption) scmc.getCustomConditions().get(PartsMinimumSurfaceSizeOption.class);
                    targetSizeOption.setSelected(PartsTargetSurfaceSizeOption.Type.CUSTOM);
                    minSizeOption.setSelected(PartsMinimumSurfaceSizeOption.Type.CUSTOM);

                    //set the actual values
                    PartsTargetSurfaceSize targetSize = (PartsTargetSurfaceSize) scmc.getCustomValues().get(PartsTargetSurfaceSize.class);
                    PartsMinimumSurfaceSize minSize = (PartsMinimumSurfaceSize) scmc.getCustomValues().get(PartsMinimumSurfaceSize.class);
                    
                    setSurfaceSize(targetSize, minSize, control.getStarCadSurfaceMeshSettings());
                }

                if (pipeline.getIsTrimmer() && control.getIsTrimmerBoundaryGrowthRate()) {

                    //Set the custom surface growth rate option on the custom mesh control
                    PartsCustomSurfaceGrowthRateOption growthOption = (PartsCustomSurfaceGrowthRateOption) scmc.getCustomConditions().get(PartsCustomSurfaceGrowthRateOption.class);
                    growthOption.setSelected(PartsCustomSurfaceGrowthRateOption.Type.CUSTOM);

                    // The growth value is written only if the control already offers it after
                    // CUSTOM is selected.
                    PartsCustomSimpleSurfaceGrowthRate growthRate = (PartsCustomSimpleSurfaceGrowthRate) scmc.getCustomValues().has(PartsCustomSimpleSurfaceGrowthRate.class);
                    if (growthRate != null) {
                        growthRate.getSurfaceGrowthRateOption().setSelected(control.getBoundaryGrowthRate());
                    }
                }
                
                // Prism customisation is applied only when the operation has a prism mesher, since
                // the prism conditions belong to that mesher.
                if (hasPrismMesher) {
                    setCustomPrismControls(operation, scmc, control.getStarCadVolumeMeshSettings());
                }
            }
            //disable prisms on all boundaries where a prism layer can't be grown
            if (hasPrismMesher) {
                disablePrismsOnInterfacesAndFlowBoundaries(operation);
            }

        }
    }
    

    /**
     * Region-based order. Interfaces come before boundaries, so their patches are kept off other
     * boundaries. The refresh needs all patch sets recorded, and sheet removal and combining work
     * on the surfaces the refresh produced.
     */
    private void setupMeshingParametersInCcmp() {
        _simulation.loadMeshing();

        //Setup mesh continuum with CAD mesh parameters
        setupMeshContinua();
        setBaseSizes();
        createRegions();
        Vector<Patch> patchesUsedByAnInterface = createInterfaces(false);
        createBoundaries(patchesUsedByAnInterface);
        _boundaryPatchesMap.refreshBoundaryConfiguration();
        removeSheetPatchesFromBoundaries();
        combinePartSurfacesByCommonBoundary();
    }

    /**
     * Part-based order: the same boundary steps as the region path, but with operation defaults
     * first and custom controls last.
     */
    private void setupMeshingControlsInCcmp() {
        _simulation.loadMeshing();
        setupMeshOperation();   //Set the default surface sizes of the mesh operations
        setMeshOperationBaseSize();
        createRegions();
        Vector<Patch> patchesUsedByAnInterface = createInterfaces(true);
        createBoundaries(patchesUsedByAnInterface); 
        _boundaryPatchesMap.refreshBoundaryConfiguration();
        removeSheetPatchesFromBoundaries();
        combinePartSurfacesByCommonBoundary();
        createCustomMeshControls();
    }

    /**
     * ensureRegion may create regions while searching. Collects every boundary that has dependent
     * interfaces, plus the interface and parent boundaries of each such interface.
     */
    private HashSet<Boundary> getInterfaceBoundaries() {
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        HashSet<Boundary> interfaceBoundaries = new HashSet<Boundary>();

        for (StarCadMeshPipeline pipeline : pipelines) {

            Vector<StarCadPart> scParts = pipeline.getStarCadParts().getObjectsOf(StarCadPart.class);
            for (StarCadPart scPart : scParts) {

                StarCadRegion scRegion = scPart.getStarCadRegion();
                Region ccmpRegion = scRegion.ensureRegion(pipeline);

                BoundaryManager boundaryManager = ccmpRegion.getBoundaryManager();

                Vector<Boundary> ccmpBoundaries = boundaryManager.getObjectsOf(Boundary.class);
                for (Boundary ccmpBoundary : ccmpBoundaries) {
                    Vector<BoundaryInterface> interfaces = ccmpBoundary.getDependentInterfaces();
                    if (!interfaces.isEmpty()) {
                        interfaceBoundaries.add(ccmpBoundary);
                        for (BoundaryInterface ccmpInterface : interfaces) {
                            interfaceBoundaries.add(ccmpInterface.getInterfaceBoundary0());
                            interfaceBoundaries.add(ccmpInterface.getInterfaceBoundary1());
                            interfaceBoundaries.add(ccmpInterface.getParentBoundary0());
                            interfaceBoundaries.add(ccmpInterface.getParentBoundary1());
                        }
                    }
                }
            }
        }

        return interfaceBoundaries;
    }

    /**
     * Deletes boundaries that have no part surfaces, one at a time, unless they take part in an
     * interface. Boundaries of interfaces are kept even when empty.
     */
    private void killEmptyBoundaries() {
        HashSet<Boundary> interfaceBoundaries = getInterfaceBoundaries();

        Vector<Region> ccmpRegions = new Vector<Region>(_simulation.getRegionManager().getRegions());
        for (Region ccmpRegion : ccmpRegions) {
            Vector<Boundary> ccmpBoundaries = new Vector<Boundary>(ccmpRegion.getBoundaryManager().getBoundaries());
            for (Boundary ccmpBoundary : ccmpBoundaries) {
                BoundaryPartSurfaceGroup surfaces = ccmpBoundary.getPartSurfaceGroup();
                if (surfaces.isEmpty()) {
                    if(!interfaceBoundaries.contains(ccmpBoundary)) {
                        Vector<Boundary> temp = new Vector<Boundary>();
                        temp.add(ccmpBoundary);
                        BoundaryManager boundaryManager = ccmpBoundary.getRegion().getBoundaryManager();
                        _printer.print("MeshApi.killEmptyBoundaries() - deleting: " + ccmpBoundary);
                        boundaryManager.deleteChildren(temp);
                    } 
                }
            }
        }
    }

    /**
     * A region with no boundaries, or whose boundaries all lack part surfaces, is empty.
     */
    private boolean isEmptyRegion(Region region) {
        BoundaryManager boundaryManager = region.getBoundaryManager();
        Vector<Boundary> boundaries = boundaryManager.getObjectsOf(Boundary.class);
        for (Boundary boundary : boundaries) {
            BoundaryPartSurfaceGroup surfaces = boundary.getPartSurfaceGroup();
            if (!surfaces.isEmpty()) {
                _printer.print("MeshApi.isEmptyRegion() - region not empty: " + region);
                _printer.print("MeshApi.isEmptyRegion() - surfaces: " + surfaces.getObjectsOf(PartSurface.class));
                return false;
            }
        }
        _printer.print("MeshApi.isEmptyRegion() - region is empty: " + region);
        return true;
    }

    /**
     * Runs first in cleanup, before killEmptyBoundaries and killEmptyMeshContinua.
     */
    private void killEmptyRegions() {
        Vector<Region> regions = getAllRegions();
        for (Region region : regions) {
            if (isEmptyRegion(region)) {
                _printer.print("MeshApi.killEmptyRegions() - deleting: " + region);
                _simulation.getRegionManager().removeRegion(region);
            }
        }
    }
  
    // Thin wrapper to scUtility.disableModel
    public <T extends Model> void disableModel(Continuum continuum, Class<T> aClass) {
        scUtility.disableModel(continuum, aClass);
    }
    
    // Thin wrapper to scUtility.enableModel
    private <T extends Model> void enableModel(Continuum continuum, Class<T> aClass) {
        scUtility.enableModel(continuum, aClass);
    }
    
    private boolean hasPrismModel(MeshContinuum meshContinuum) {
        // hasModel returns null when the model is absent, which makes this false.
        PrismMesherModel model = (PrismMesherModel) meshContinuum.getModelManager().hasModel(PrismMesherModel.class);
        return (model != null);
    }

    private Vector<Region> getAllRegions() {
        return _simulation.getRegionManager().getObjectsOf(Region.class);
    }

    //run the surface remesher or the volume mesher in this thread and notify the CAD client when done
    public void run() {

        //get the arguments for this thread
        String whatToRun = _threadArgs.getString("whatToRun");

        StarCadDocument.Sleep(10);
        NeoProperty result = new NeoProperty();
        try {
            if (whatToRun.equals("surface")) {
                result = RunSurfaceRemesher(_simulation, _threadArgs);
            } else if (whatToRun.equals("volume")) {
                result = RunVolumeMesher(_simulation, _threadArgs);
            } else {
                result = new NeoProperty();
            }
        } catch (NeoException ne) {
            _printer.print("MeshApi.run() - Caught NeoException: " + ne + " in thread");
            // java.util.logging puts WARNING at 900 and SEVERE at 1000, so a SEVERE NeoException
            // is reported and a WARNING one is only printed.
            if (ne.getSeverity().intValue() > Level.WARNING.intValue()) {
                NeoErrorManager.getSingleton().notify(ne);
            }

        } catch (Exception e) {
            _printer.print("MeshApi.run() - Caught Exception: " + e + " in thread");
            NeoErrorManager.getSingleton().notify(new NeoException(e));
        } finally {
            _printer.print("Sending mesh complete message to CAD Client...");
            StarCad2.notifyCommandComplete(result, "MeshDisplayHandler");
        }
        _printer.print("MeshApi.run() - returning from thread.");
    }

    /**
     * Packs the arguments and regions into a property and runs the named export command on the
     * representation; the document travels in the args.
     */
    public void starCadExportBoundarySurface(Simulation sim, FvRepresentation fvRepresentation,
            String dbsFilename,
            int dbsid,
            String title,
            List<? extends Region> regions) {
        NeoProperty args = new NeoProperty();

        args.put("Simulation", sim);
        args.put("dbsFilename", dbsFilename);
        args.put("dbsid", dbsid);
        args.put("title", title);
        args.put("document", _document);

        StarCommandHelper.addRegionsTo(args, regions);

        fvRepresentation.execute("StarCadExportBoundarySurface", args);
    }

    public void starCadExportDbsSurface(Simulation sim, SurfaceRep surfaceRep,
            String filename,
            int dbsid,
            String title) {
        NeoProperty args = new NeoProperty();

        args.put("Simulation", sim);
        args.put("filename", filename);
        args.put("dbsid", dbsid);
        args.put("title", title);
        args.put("document", _document);

        surfaceRep.execute("StarCadExportDbsSurface", args);
    }

    /**
     * Socket counterpart of starCadExportBoundarySurface; it returns the command's result so the
     * caller can read the data id.
     */
    public NeoProperty StarCadExportBoundaryVTKSurfaceMesh(Simulation sim, FvRepresentation fvRepresentation,
            int dbsid,
            String title,
            List<? extends Region> regions) {
        NeoProperty args = new NeoProperty();

        args.put("Simulation", sim);
        args.put("dbsid", dbsid);
        args.put("title", title);
        args.put("document", _document);

        StarCommandHelper.addRegionsTo(args, regions);

        return fvRepresentation.execute("StarCadExportBoundaryVTKSurfaceMesh", args);
    }

    public NeoProperty StarCadExportVTKSurfaceMesh(Simulation sim, Representation surfaceRep,            
            int dbsid,
            String title) {
        NeoProperty args = new NeoProperty();

        args.put("Simulation", sim);
        args.put("dbsid", dbsid);
        args.put("title", title);
        args.put("document", _document);

        return surfaceRep.execute("StarCadExportVTKSurfaceMesh", args);
    }

    //generate the surface mesh through the mesh pipeline
    //and save _didGenerateSurfaceMesh to be later accessed by the cad client.
    public NeoProperty RunSurfaceRemesher(Simulation simulation, NeoProperty args) {
        _simulation = simulation;

        //Generate SurfaceRemesh
        MeshPipelineController meshPipelineController = (MeshPipelineController) _simulation.get(MeshPipelineController.class);
        _printer.print("clearing _didGenerateSurfaceMesh");
        meshPipelineController.generateSurfaceMesh();
        _didGenerateSurfaceMesh = meshPipelineController.didGenerateSurfaceMesh();

        return new NeoProperty();
    }

    //export the latest surface description of the parts of all mesh operations and put the result in the args.
    public NeoProperty GetSurfaceMeshFromParts(Simulation simulation, NeoProperty args) {
        _simulation = simulation;
        StarCadDocument document = (StarCadDocument) args.getObject("document", simulation.getObjectRegistry());

        NeoProperty result = new NeoProperty();
        result.put("document", document);

        //Gather the parts from all MeshOperations
        MeshOperationManager mom = (MeshOperationManager) simulation.get(MeshOperationManager.class);
        Collection<MeshPart> parts = mom.getPartsUsedInAllVolumeMeshOperations();

        SimulationMeshPartDescriptionSourceManager sourceMan = (SimulationMeshPartDescriptionSourceManager) simulation.get(SimulationMeshPartDescriptionSourceManager.class);
        CurrentDescriptionSource currentDesc = sourceMan.getLatestSurfaceDescriptionSource();

        if (currentDesc != null) {
            int dbsid = args.getInt("dbsid");
            String transport = args.getString(_HDTP_TYPE_Tag);
            if (transport.equals(_HDTP_FILE_Tag)) {
                String filename = args.getString("filename");
                currentDesc.exportDbsPartDescriptions(new Vector(parts), filename, dbsid, "Remeshed Surface");
            } else if (transport.equals(_HDTP_SOCKET_Tag)) {
                NeoProperty res =StarCadExportVTKSurfaceMesh(_simulation, currentDesc.getRepresentation(), dbsid, "Remeshed Surface");
                if (res.containsKey(_dataIdTag)) {
                    result.put(_dataIdTag, res.getString(_dataIdTag));
                }
            } else {
                throw new NeoException("Invalid Transport Protocol");
            }
        }
        return result;
    }

    //export the 'Remeshed Surface' representation and put the result in the args,
    //falling back to the parts descriptions if the representation does not exist.
    public NeoProperty GetSurfaceMesh(Simulation simulation, NeoProperty args) {
        _simulation = simulation;
        StarCadDocument document = (StarCadDocument) args.getObject("document", simulation.getObjectRegistry());

        NeoProperty result = new NeoProperty();
        result.put("document", document);

        String representationName = "Remeshed Surface";
        SurfaceRep surfaceRep = (SurfaceRep) _simulation.getRepresentationManager().hasObject(representationName);
        if (surfaceRep == null) {  //surface remesh does not exist - use the surfaces of the mesh operation parts
            return GetSurfaceMeshFromParts(simulation, args);
        }

        int dbsid = args.getInt("dbsid");
        String transport = args.getString(_HDTP_TYPE_Tag);
        if (transport.equals(_HDTP_FILE_Tag)) {
            String filename = args.getString("filename");
            starCadExportDbsSurface(_simulation, surfaceRep, filename, dbsid, representationName);
        } else if (transport.equals(_HDTP_SOCKET_Tag)) {
            NeoProperty res = StarCadExportVTKSurfaceMesh(_simulation, surfaceRep, dbsid, representationName);
            if (res.containsKey(_dataIdTag)) {
                result.put(_dataIdTag, res.getString(_dataIdTag));
            }
        } else {
            throw new NeoException("Invalid Transport Protocol");
        }

        return result;
    }

    //generate the volume mesh through the mesh pipeline
    public NeoProperty RunVolumeMesher(Simulation simulation, NeoProperty args) {

        _simulation = simulation;

        MeshPipelineController meshPipelineController = (MeshPipelineController) _simulation.get(MeshPipelineController.class);
        meshPipelineController.generateVolumeMesh();
        _didGenerateVolumeMesh = meshPipelineController.didGenerateVolumeMesh();

        return new NeoProperty();
    }

    //export the boundary surfaces of the current volume mesh representation and put the result in the args.
    public NeoProperty GetVolumeMesh(Simulation simulation, NeoProperty args) {
        
        _simulation = simulation;

        StarCadDocument document = (StarCadDocument) args.getObject("document", simulation.getObjectRegistry());
        NeoProperty result = new NeoProperty();
        result.put("document", document);

        String representationName = "Volume Mesh";
        FvRepresentation fvRepresentation = (FvRepresentation) _simulation.getRepresentationManager().hasObject(representationName);

        if (fvRepresentation != null) {
            int dbsid = args.getInt("dbsid");
            Vector<Region> ccmpRegions = getAllRegions();
            String transport = args.getString(_HDTP_TYPE_Tag);
            if (transport.equals(_HDTP_FILE_Tag)) {
                String filename = args.getString("filename");
                starCadExportBoundarySurface(_simulation, fvRepresentation, filename, dbsid, representationName, ccmpRegions);
            } else if (transport.equals(_HDTP_SOCKET_Tag)) {
                NeoProperty res = StarCadExportBoundaryVTKSurfaceMesh(_simulation, fvRepresentation, dbsid, representationName, ccmpRegions);
                if (res.containsKey(_dataIdTag)) {
                    result.put(_dataIdTag, res.getString(_dataIdTag));
                }
            } else {
                throw new NeoException("Invalid Transport Protocol");
            }
        }

        _printer.print("_didGenerateVolumeMesh is now true");

        return result;
    }

    /**
     * The last step of UpdateMeshParameters, after all objects and settings are in place.
     */
    private void initializeMeshPipeline() {
        MeshPipelineController meshPipelineController = (MeshPipelineController) _simulation.get(MeshPipelineController.class);
        meshPipelineController.initializeMeshPipeline();
    }

    //enable the appropriate meshing models on the mesh continuum of each pipeline
    private void setupMeshModels(Simulation simulation) {
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);

        _printer.print("UpdateMeshParameters A");
        for (StarCadMeshPipeline pipeline : pipelines) {
            _printer.print("UpdateMeshParameters B - pipeline = " + pipeline.getObjectName());
            _simulation = simulation;
            MeshContinuum meshContinuum = pipeline.getMeshContinuum(_simulation);
            enableModel(meshContinuum, ResurfacerMeshingModel.class);

            ResurfacerMeshingModel resurfacerMeshingModel = (ResurfacerMeshingModel) meshContinuum.getModelManager().getModel(ResurfacerMeshingModel.class);
            resurfacerMeshingModel.setDoAlignedMeshing(false);

            if (pipeline.getIsPoly()) {
                disableModel(meshContinuum, TrimmerMeshingModel.class);
                enableModel(meshContinuum, DualMesherModel.class);
            } else {
                disableModel(meshContinuum, DualMesherModel.class);
            }

            if (pipeline.getIsTrimmer()) {
                disableModel(meshContinuum, DualMesherModel.class);
                enableModel(meshContinuum, TrimmerMeshingModel.class);
                meshContinuum.setMeshRegionByRegion(true);
            } else {
                disableModel(meshContinuum, TrimmerMeshingModel.class);
                meshContinuum.setMeshRegionByRegion(false);

            }
            if (pipeline.getIsPrism()) {
                // The prism model is enabled before setContinuumPrismSettings, which fetches it
                // with getModel.
                enableModel(meshContinuum, PrismMesherModel.class);
                setContinuumPrismSettings(meshContinuum, pipeline.getStarCadVolumeMeshSettings());
            } else {
                disableModel(meshContinuum, PrismMesherModel.class);
            }
        }
    }

    //setup the auto mesh operation with its meshers for each pipeline
    //Setup Prisms for this operation
    private void setupAutoMeshers(Simulation simulation) {
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);

        for (StarCadMeshPipeline pipeline : pipelines) {
            _printer.print("UpdateMeshParameters B - pipeline = " + pipeline.getObjectName());
            _simulation = simulation;
          
            AutoMeshOperation operation = (AutoMeshOperation) pipeline.getOrCreateMeshOperation(_simulation);
            _printer.print("UpdateMeshParameters B - pipeline getOrCreateMeshOperation");

            // Enable Mesher Models
            List<String> meshers = new ArrayList<String>();
            meshers.add("star.resurfacer.ResurfacerAutoMesher");
            if (pipeline.getIsPoly()) {
                meshers.add("star.dualmesher.DualAutoMesher");
                operation.setMeshPartByPart(false);
                 _printer.print("UpdateMeshParameters B - pipeline setMeshPartByPart false");
            } else if (pipeline.getIsTrimmer()) {
                meshers.add("star.trimmer.TrimmerAutoMesher");
                operation.setMeshPartByPart(true);
                 _printer.print("UpdateMeshParameters B - pipeline setMeshPartByPart true");
            }
            if (pipeline.getIsPrism()) {
                meshers.add("star.prismmesher.PrismAutoMesher");
            }
            // setMeshersByNames sets the operation's meshers from this list. The resurfacer is
            // always in the list, so the lookup below finds it.
            operation.getMeshers().setMeshersByNames(meshers);
            _printer.print("UpdateMeshParameters B - pipeline setMeshersByNames");

            // disable aligned meshing on the surface remesher
            ResurfacerAutoMesher remesher = (ResurfacerAutoMesher) operation.getMeshers().hasMesher(ResurfacerAutoMesher.class);
             _printer.print("UpdateMeshParameters B - pipeline hasMesher ResurfacerAutoMesher");
            remesher.setDoAlignedMeshing(false);
            _printer.print("UpdateMeshParameters B - pipeline setDoAlignedMeshing");
            if (pipeline.getIsPrism()) {
                setOperationPrismSettings(operation, pipeline.getStarCadVolumeMeshSettings());
                 _printer.print("UpdateMeshParameters B - pipeline setOperationPrismSettings");
            }
        }
    }

    //true if any pipeline has a mesh continuum that is not a parts mesh continuum
    private boolean hasMeshContinua() {
        Vector<StarCadMeshPipeline> pipelines = _document.getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
        for (StarCadMeshPipeline pipeline : pipelines) {
            MeshContinuum continua = pipeline.getMeshContinuum(_simulation);
            if (continua != null && !PartsMeshContinuum.class.isInstance(continua)) {
                return true;
            }
        }
        return false;
    }

    //setup all the objects required so the part/region can be meshed (mesh operations and settings or mesh continua with models)
    //create the regions and map patches to the correct boundaries and set boundary CAD mesh controls
    public NeoProperty UpdateMeshParameters(Simulation simulation, NeoProperty args) {
        _simulation = simulation;
        
        computeIdMaps();  
        
        _printer.print("UpdateMeshParameters A");

        if (hasMeshContinua()) {
            // mesh on regions when there is a MeshContinuum, otherwise mesh part by part through mesh operations
            setupMeshModels(simulation);

            //Now we need to setup volume controls
            setupVolumetricControls();

            //Setup Parts and boundaries in CCMP
            setupMeshingParametersInCcmp();
        } else {
            setupAutoMeshers(simulation);

            setVolumeControls();

            setupMeshingControlsInCcmp();
        }

        killEmptyRegions();
        killEmptyBoundaries();
        killEmptyMeshContinua();
        killEmptyMeshOperations();
        
        initializeMeshPipeline();
        return new NeoProperty();
    }

    /**
     * Asks the controller to abort mesh generation; it returns an empty property.
     */
    public NeoProperty AbortMeshGeneration(Simulation simulation, NeoProperty args) {
        _printer.print("Aborting Mesh Generation");
        _simulation = simulation;
        MeshPipelineController meshPipelineController = (MeshPipelineController) _simulation.get(MeshPipelineController.class);
        meshPipelineController.abortMeshGeneration();
        return new NeoProperty();
    }

    /**
     * Reports the static flag under "generated"; it is false if no surface run has happened in
     * this process.
     */
    public NeoProperty DidGenerateSurfaceMesh(Simulation simulation, NeoProperty args) {
        _simulation = simulation;
        NeoProperty result = new NeoProperty();
        result.put("generated", _didGenerateSurfaceMesh);
        _printer.print("Returning _didGenerateSurfaceMesh = " + _didGenerateSurfaceMesh);

        return result;
    }

    /**
     * Reports the static volume flag under "generated", false until RunVolumeMesher has run.
     */
    public NeoProperty DidGenerateVolumeMesh(Simulation simulation, NeoProperty args) {
        _simulation = simulation;
        NeoProperty result = new NeoProperty();
        result.put("generated", _didGenerateVolumeMesh);
        _printer.print("Returning _didGenerateVolumeMesh = " + _didGenerateVolumeMesh);

        return result;
    }
}
