/*
 * Links a CAD-side part, described by properties under string tags, to the simulation's geometry
 * part and its patches, surfaces and faces. Two maps are built lazily and chained: patch id to
 * native CAD id, fetched from the server command GetCadIdToExternalIdMapping, and native CAD id to
 * StarCad id, read from the part's own cadIds and stCadIds vectors. getPatches,
 * getPartSurfaceForId and hasStarCadFace resolve ids through that chain. The import commands
 * choose a PartImporter subclass by transport; the shared importPart fills the arguments from the
 * transfer settings, runs one server command, stores the returned geometry part and drops the
 * cached maps. computePatchToNative sends whatever _simulation holds, and only computeIdMaps sets
 * it.
 */
package star.starcad2;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.IntVector;
import star.base.neo.NeoException;
import star.base.neo.NeoObjectVector;
import star.base.neo.NeoProperty;
import star.common.CompositePart;
import star.common.GeometryPart;
import star.common.PartSurface;
import star.common.Region;
import star.common.Simulation;
import star.common.SimulationPartManager;
import star.common.Units;
import star.meshing.CadPart;
import star.meshing.MeshPart;

public class StarCadPart extends StarCadObject 
{
    private static final String _regionTag              = "region";
    private static final String _bodiesTag              = "bodies";
    private static final String _geometryPartTag        = "meshPart";
    private static final String _pipelineTag            = "pipeline";
    private static final String _lengthUnitTag          = "lengthUnit";
    private static final String _coordinateSystemTag    = "coordsys";
    private static final String _cadIdsTag              = "cadIds";
    private static final String _starCadIdsTag          = "stCadIds";
    private static final String _isHideTag              = "isHide";
    private static final String _sheetBodyIdsTag        = "sheetBodies";
    private static final String _HDTP_TYPE_Tag          = "HDTP_TYPE";
    private static final String _HDTP_FILE_Tag          = "HDTP_FILE";
    private static final String _HDTP_SOCKET_Tag        = "HDTP_SOCKET";
    private static final String _HDTP_XMLRPC_Tag        = "HDTP_XMLRPC";
    
    /**
     * Native CAD id to StarCad id; null means not built yet, and it is rebuilt on the next lookup.
     */
    HashMap<Integer,Integer> _nativeToStar;
    /**
     * Patch id to native CAD id; only computeIdMaps resets it to null, so once built it persists
     * across imports.
     */
    HashMap<Integer,Integer> _patchToNative;
    /**
     * Simulation passed to the server mapping commands; it stays null until computeIdMaps is
     * called.
     */
    Simulation _simulation;

    /**
     * Lazily created cache from StarCad id to PartSurface; it is nulled wherever _nativeToStar is,
     * so the two are rebuilt together.
     */
    private PartSurfaceMaps _patchMap;
    
    /**
     * True when the geometry part is a MeshPart but not a CadPart; false when there is no geometry
     * part.
     */
    public boolean isProSurf()
    {
        MeshPart mp = hasMeshPart();
        return mp != null && !(mp instanceof CadPart);
    }

    public StarCadPart(ClientServerObjectKey cckey)
    {
        super(cckey);
        _nativeToStar = null;
        _patchToNative = null;
        _simulation = null;
        _patchMap = null;
    }

    /**
     * Pairs cadIds and stCadIds by index, so stCadIds must be at least as long as cadIds. A
     * repeated native id keeps the last StarCad id put for it. Does nothing if the map already
     * exists.
     */
    private void computeNativeToStar()
    {
        if (_nativeToStar == null) 
        {
            _nativeToStar = new HashMap<Integer,Integer>();
            IntVector cadIds = getIntVector(_cadIdsTag);
            IntVector starCadIds = getIntVector(_starCadIdsTag);
            int size = cadIds.size();
            for (int i = 0; i < size; i++) 
            {
                _nativeToStar.put( (Integer)cadIds.elementAt(i),
                                   (Integer)starCadIds.elementAt(i));
            }
        }
    }

    public boolean getIsHide() {
        return getBoolean(_isHideTag);
    }

    /**
     * With no settings every part transfers; otherwise hidden parts transfer only when the
     * settings allow hidden geometry. For example, isHide true with transferHiddenGeometry false
     * gives false.
     */
    public boolean shouldTransfer()
    {
        StarCadGeometryTransferSettings settings = 
            getStarCadDocument().getStarCadGeometryTransferSettings();

        if (null == settings) {
            return true;
        }
        return settings.getTransferHiddenGeometry() ? true : !getIsHide();
    }

    /**
     * An unmapped native id falls back to this part's own StarCad id instead of failing.
     */
    public int nativeCadIdToStarCadId(int nativeCadId)
    {
        computeNativeToStar();
        if (_nativeToStar.containsKey(nativeCadId))
            return _nativeToStar.get(nativeCadId);

        return getStarCadId();
    }

    /**
     * If there is no geometry part, the map is left empty but non-null, so later calls do not
     * query the server again until computeIdMaps resets it. The server result pairs cadIds with
     * externalIds by index.
     */
    public void computePatchToNative()
    {
        if (_patchToNative == null) {
            _patchToNative = new HashMap<Integer,Integer>();
            GeometryPart  geometryPart = hasGeometryPart  ();
            if (geometryPart != null) 
            {
                NeoProperty args = new NeoProperty();
                args.put("Simulation", _simulation);
                args.put("geometryPart", geometryPart);
                NeoProperty result = execute("GetCadIdToExternalIdMapping", args);

                IntVector cadIds = result.getIntVector("cadIds");
                IntVector externalIds = result.getIntVector("externalIds");
                for (int i = 0; i < cadIds.size(); i++)
                    _patchToNative.put((Integer)cadIds.elementAt(i), (Integer)externalIds.elementAt(i));

            }
        }
    }

    /**
     * Sends the sheet body ids stored on this part and returns the matching patch ids; with no
     * geometry part it returns an empty vector.
     */
    public IntVector getSheetPatches()
    {
        GeometryPart geometryPart = hasGeometryPart();
        if (geometryPart != null) 
        {
            NeoProperty args = new NeoProperty();
            args.put("Simulation", _simulation);
            args.put("geometryPart", geometryPart);
            IntVector sheetBodyIds = getIntVector(_sheetBodyIdsTag);
            args.put("sheetBodies", sheetBodyIds);
            NeoProperty result = execute("GetSheetPatches", args);
            return result.getIntVector("sheetPatches");
        }
        return new IntVector();
    }

    /**
     * Returns 0 for a patch with no mapping, which nativeCadIdToStarCadId then treats like any
     * other native id.
     */
    private int patchIdToNativeCadId(int patchId)
    {
        computePatchToNative();
        if (_patchToNative.containsKey(patchId))
            return _patchToNative.get(patchId);
        return 0;
    }

    /**
     * Walks every patch of every transferable CadPart and keeps those whose chained id equals
     * starCadId. Because of the fallbacks, an unmapped patch goes to native id 0 and then, unless
     * 0 is mapped, to this part's own StarCad id. It therefore matches when starCadId is the
     * part's id.
     */
    public HashSet<MeshApi.Patch> getPatches(MeshApi meshApi, int starCadId)
    {
        computePatchToNative();
        computeNativeToStar();

        HashSet<MeshApi.Patch> patches = new HashSet<MeshApi.Patch>();

        for (CadPart cadPart : getCadParts()) {
            for (PartSurface partSurface : cadPart.getPartSurfaces()) {
                Vector<Integer> partSurfacePatches = cadPart.getPartSurfacePatches(partSurface);
                for (Integer patchId : partSurfacePatches) {
                    Integer nativeId = patchIdToNativeCadId(patchId);
                    // Both maps are already built by the two compute calls above, so each lookup
                    // here is a plain map read.
                    if (nativeCadIdToStarCadId(nativeId.intValue()) == starCadId) {
                        MeshApi.Patch mpatch = meshApi.makePatch(patchId, cadPart);
                        patches.add(mpatch);
                    }
                }
            }
        }
        return patches;
    }

    public StarCadRegion getStarCadRegion() {
        return (StarCadRegion) getClientServerObject(_regionTag);
    }

    public StarCadMeshPipeline getStarCadMeshPipeline() {
        return (StarCadMeshPipeline) getClientServerObject(_pipelineTag);
    }

    public StarCadBodyManager getStarCadBodies() {
        return (StarCadBodyManager) getClientServerObject(_bodiesTag);
    }

    /**
     * Flattens the faces of all bodies into one vector, in body order and then face order.
     */
    public Vector<StarCadFace> getStarCadFaces()
    {
        Vector<StarCadFace> faces = new Vector<StarCadFace>();
        Vector<StarCadBody> scBodies = getStarCadBodies().getObjectsOf(StarCadBody.class);
        for (StarCadBody scBody : scBodies) {
            Vector<StarCadFace> scFaces = scBody.getStarCadFaces().getObjectsOf(StarCadFace.class);
            for (StarCadFace scFace : scFaces) {
                faces.add(scFace);
            }
        }
        return faces;
    }

    /**
     * Always false, so this part is never reported as empty.
     */
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Collection<Object> getChildren() 
    {
        // Puts the body manager first, ahead of the inherited children.
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        keys.add(0, getStarCadBodies());
        return keys;
    }

    /**
     * Returns null when no geometry part is stored; the get variants throw instead.
     */
    public GeometryPart hasGeometryPart()
    {
        return (GeometryPart) getClientServerObject(_geometryPartTag);
    }

    public GeometryPart getGeometryPart() {
        GeometryPart geometryPart = hasGeometryPart();
        if (null == geometryPart) {
            throw new NeoException("GeometryPart not available when expected");
        }
        return geometryPart;
    }

    /**
     * Narrows the stored geometry part by type and returns null on a type mismatch, as hasCadPart
     * and hasCompositePart also do.
     */
    public MeshPart hasMeshPart() 
    {
        GeometryPart geometryPart = hasGeometryPart();
        if (geometryPart instanceof MeshPart) {
            return (MeshPart)geometryPart;
        } 
        else {
            return null;
        }
    }

    public CadPart hasCadPart() 
    {
        GeometryPart geometryPart = hasGeometryPart();
        if (geometryPart instanceof CadPart) {
            return (CadPart)geometryPart;
        } else {
            return null;
        }
    }

    public CompositePart hasCompositePart() 
    {
        GeometryPart geometryPart = hasGeometryPart();
        if (geometryPart instanceof CompositePart) {
            return (CompositePart)geometryPart;
        } else {
            return null;
        }
    }

    /**
     * Returns an empty vector when the part should not transfer or has no geometry part. That
     * empties getPatches and the surface map for hidden parts. A plain CadPart is expected to
     * appear among its own leaf parts.
     */
    public Vector<CadPart> getCadParts()
    {
        Vector<CadPart> cadParts = new Vector<CadPart>();
        if (shouldTransfer()) {
            GeometryPart gp = hasGeometryPart();
            if (null != gp) {
                for (GeometryPart leaf : gp.getLeafParts()) 
                {
                    CadPart cad = leaf instanceof CadPart ? (CadPart) leaf : null;
                    if (cad != null) {
                        cadParts.add(cad);
                    }
                }
            }
        }
        return cadParts;
    }

    public MeshPart getMeshPart() {
        MeshPart meshPart = hasMeshPart();
        if (null == meshPart) {
            throw new NeoException("MeshPart not available when expected");
        }
        return meshPart;
    }

    /**
     * For a composite part, the region of its first leaf is used; an empty composite yields null.
     */
    public Region hasRegion()
    {
        GeometryPart gp = hasGeometryPart  ();
        if (gp instanceof CompositePart) {
            Collection<GeometryPart> leafParts = gp.getLeafParts();
            if (leafParts.size() > 0)
                return leafParts.iterator().next().hasRegion();

        }
        else if (gp != null) {
            return gp.hasRegion();
        }
        return null;
    }

    public StarCadCoordinateSystem hasStarCadCoordinateSystem() {
        return (StarCadCoordinateSystem) getClientServerObject(_coordinateSystemTag);
    }

    public StarCadCoordinateSystem getStarCadCoordinateSystem() {
        StarCadCoordinateSystem scc = hasStarCadCoordinateSystem();
        if (scc == null)
            throw new NeoException("Ccmp StarCadCoordinateSystem not available when expected");
        return scc;
    }

    /**
     * Collects every pipeline part control whose part manager contains this part;
     * hasStarCadPartMeshControl below returns only the first such control.
     */
    public Vector<StarCadMeshControl> getStarCadPartMeshControls() 
    {
        Vector<StarCadMeshControl> result = new Vector<StarCadMeshControl>();
        StarCadMeshPipeline pipe = getStarCadMeshPipeline();
        Vector<StarCadPartMeshControl> scPartMeshControls = pipe.getStarCadPartMeshControls();
        for (StarCadPartMeshControl control : scPartMeshControls) {
            if (control.getStarCadParts().has(this)) {
                result.add(control);
            }
        }
        return result;
    }

    public StarCadPartMeshControl hasStarCadPartMeshControl() 
    {
        StarCadMeshPipeline pipe = getStarCadMeshPipeline();
        Vector<StarCadPartMeshControl> scPartMeshControls = pipe.getStarCadPartMeshControls();
        for (StarCadPartMeshControl control : scPartMeshControls) {
            if (control.getStarCadParts().has(this)) {
                return control;
            }
        }
        return null;
    }

    Units getLengthUnit(Simulation simulation) {
        return ScUnitsManager.getUnits(getLengthUnitName());
    }

    public String getLengthUnitName() {
        return getString(_lengthUnitTag);
    }

    /**
     * Each settings getter below falls back to a fixed default when no settings object exists: all
     * edges, a 30 degree sharp angle, transfer as composite, no auto repair, no validity check,
     * and find part contacts.
     */
    private int getEdgeOption()
    {
        StarCadGeometryTransferSettings settings = 
            getStarCadDocument().getStarCadGeometryTransferSettings();

        if (null == settings) {
            return StarCadGeometryTransferSettings.EdgeOption.ALL.getValue();
        }
        return settings.getEdgeOption().getValue();
    }

    private double getSharpEdgeAngle()
    {
        StarCadGeometryTransferSettings settings = 
            getStarCadDocument().getStarCadGeometryTransferSettings();
        if (null == settings) {
            return 30;
        }
        return settings.getSharpEdgeAngle();
    }

    private boolean asComposite()
    {
        StarCadGeometryTransferSettings settings = 
            getStarCadDocument().getStarCadGeometryTransferSettings();
        if (null == settings) {
            return true;
        }
        return settings.getTransferMultiBodyAsComposite();
    }

    private boolean autoRepair()
    {
        StarCadGeometryTransferSettings settings =
            getStarCadDocument().getStarCadGeometryTransferSettings();
        if (null == settings) {
            return false;
        }
        return settings.getAutoRepair();
    }
    
    private boolean validityCheck()
    {
        StarCadGeometryTransferSettings settings =
            getStarCadDocument().getStarCadGeometryTransferSettings();
        if (null == settings) {
            return false;
        }
        return settings.getValidityCheck();
    }
    
    private boolean findPartContacts()
    {
        StarCadGeometryTransferSettings settings =
            getStarCadDocument().getStarCadGeometryTransferSettings();
        if (null == settings) {
            return true;
        }
        return settings.getFindPartContacts();
    }
    
    /**
     * Maps each of four recognised CAD package names to its license feature string; any other name
     * gives Unknown.
     */
    private String getLicenseFeature()
    {
        String cad = getStarCadDocument().getCadPackage();
        if (cad.equals("NX")) {
            return "star-nx";
        } else if (cad.equals("CATIA")) {
            return "star-cat5";
        } else if (cad.equals("PTC")) {
            return "star-proe";
        } else if (cad.equals("Inventor")) {
            return "star-inventor";
        } else {
            return "Unknown";
        }
    }

    

    /**
     * Template for imports: importPart prepares the shared arguments and state, and each subclass
     * supplies only the server command through importPartImpl.
     */
    abstract class PartImporter
    {
        protected abstract NeoProperty importPartImpl(NeoProperty arg);

        public NeoProperty importPart(Simulation simulation, NeoProperty argsin)
        {
            // Brep and meshing support are loaded before any geometry part is touched.
            simulation.loadBrep();
            simulation.loadMeshing();
            GeometryPart geometryPart = hasGeometryPart();
            // An existing geometry part that is neither a CadPart nor a CompositePart is removed
            // from the simulation. The import then runs as a fresh import rather than a reimport.
            if ( geometryPart != null 
                 && !(geometryPart instanceof CadPart) 
                 && !(geometryPart instanceof CompositePart)) 
            {
                SimulationPartManager spmanager = 
                    (SimulationPartManager) simulation.get(SimulationPartManager.class);
                spmanager.removeParts(new NeoObjectVector(new Object [] { geometryPart }));
                geometryPart = null;
            }
            String serverMsg = "OK";
            // The caller's property object is filled in and passed on, so the caller sees these
            // added keys.
            NeoProperty args = argsin;
            args.put("Simulation", simulation);
            args.put("units", 					StarCadPart.this.getLengthUnit(simulation));
            args.put("EdgeOption", 				StarCadPart.this.getEdgeOption());
            args.put("SharpEdgeAngle", 			StarCadPart.this.getSharpEdgeAngle());
            args.put("asComposite", 			StarCadPart.this.asComposite());
            args.put("autoRepair",              StarCadPart.this.autoRepair());
            args.put("findpc",                  StarCadPart.this.findPartContacts());          
            args.put("validityCheck",           StarCadPart.this.validityCheck());
            // True only when a CadPart or CompositePart survived the check above; in that case the
            // part itself is also passed so it can be updated.
            args.put("reimport", 				geometryPart != null);
            args.put("partName",				StarCadPart.this.getObjectName());
            args.put("licenseFeature", 			StarCadPart.this.getLicenseFeature());
            if (geometryPart != null)
                args.put("geometryPart", 	geometryPart);
            NeoProperty resultprops = importPartImpl(args);
            // If the server returns no GeometryPart, the previous one, or null, is kept.
            if (resultprops.containsKey("GeometryPart")) 
            {
                geometryPart = (GeometryPart) 
                    resultprops.getObjectKey("GeometryPart", simulation.getObjectRegistry()).getObject();
            }
            if (resultprops.containsKey("serverMsg")) 
            {
                serverMsg = resultprops.getString("serverMsg");
            }

            // The import can change patch ids, so these caches are dropped. _patchToNative stays
            // as it is.
            _patchMap = null;
            _nativeToStar = null;

            if (geometryPart != null) {
                StarCadPart.this.set (_geometryPartTag, geometryPart);
            }

            NeoProperty result = new NeoProperty();
            boolean status = false;
            // Status is true only for the exact message OK; a result with no serverMsg also counts
            // as OK.
            if (serverMsg.equals("OK"))
                status = true;
            result.put("status", status);
            result.put("serverMsg", serverMsg);
            return result;
        }
    }

    class BrepPropertyImporter extends PartImporter
    {
        protected NeoProperty importPartImpl(NeoProperty args)
        {
        	return execute("BrepToParasolid", args);
        }
    }

    class BrepFileImporter extends PartImporter
    {
        protected NeoProperty importPartImpl(NeoProperty args)
        {
            return execute("ImportBrepPartFromFile", args);
        }
    }

    class BrepSocketImporter extends PartImporter
    {
        protected NeoProperty importPartImpl(NeoProperty args)
        {
            return execute("ImportBrepPartFromSocket", args);
        }
    }

    class ImportParasolidPartFromFile extends PartImporter
    {
        protected NeoProperty importPartImpl(NeoProperty args)
        {
            return execute("ImportParasolidFromStarCad", args);
        }
    }

    class ImportParasolidPartFromSocket extends PartImporter
    {
        protected NeoProperty importPartImpl(NeoProperty args)
        {
            return execute("ImportParasolidFromSocket", args);
        }
    }

    class CopyPartImporter extends PartImporter
    {
        protected NeoProperty importPartImpl(NeoProperty args)
        {
            return execute("ImportCopiedPart", args);
        }
    }

    /**
     * Builds the StarCad id to PartSurface map on first use and keeps it until the owning part
     * nulls _patchMap.
     */
    private class PartSurfaceMaps
    {
        HashMap<Integer,PartSurface> _id2SurfaceMap;
        StarCadPart _scPart;

        PartSurfaceMaps(StarCadPart scPart)
        {
            _scPart = scPart;
            clear();
        }

        public void clear()
        {
            _id2SurfaceMap = null;
        }

        /**
         * Reads _patchToNative directly, so that map must already be built, for example by
         * computeIdMaps. Patches missing from either map are skipped. When several surfaces reach
         * the same StarCad id, the last one visited wins.
         */
        public HashMap<Integer,PartSurface> getStarCadIdToPartSurfaceMap() 
        {
            computeNativeToStar();

            HashMap<Integer,PartSurface> theMap = new HashMap<Integer,PartSurface>();
            for (CadPart cadPart : _scPart.getCadParts()) 
            {
                Collection<PartSurface> surfaces = cadPart.getPartSurfaces();
                for (PartSurface surface : surfaces) 
                {
                    Vector<Integer> patches = cadPart.getPartSurfacePatches(surface);
                    for (Integer patch : patches) 
                    {
                        if (_patchToNative.containsKey(patch)) {
                            Integer nativeId = _patchToNative.get(patch);
                            if (_nativeToStar.containsKey(nativeId)) 
                            {
                                int starCadId = _nativeToStar.get(nativeId);
                                theMap.put(starCadId, surface);
                            }
                        }
                    }
                }
            }
            return theMap;
        }
        
        private void getMaps()
        {
            if (null == _id2SurfaceMap) { _id2SurfaceMap = getStarCadIdToPartSurfaceMap(); }
        }
        
        /**
         * Returns null for an id that no surface reaches.
         */
        public PartSurface getPartSurfaceForId(int id)
        {
            getMaps();
            return _id2SurfaceMap.get(id);
        }
    }

    /**
     * Clears all three caches before rebuilding, so that computePatchToNative queries the server
     * with the new simulation rather than keeping an earlier result.
     */
    public void computeIdMaps(Simulation simulation)
    {
        // make sure these maps are deleted first
        _patchMap = null;
        _nativeToStar = null;
        _patchToNative = null;

        _simulation = simulation;
        computeNativeToStar();
        computePatchToNative();
    }


    public PartSurface getPartSurfaceForId(int id) 
    {
        if (_patchMap == null) {
            _patchMap = new PartSurfaceMaps(this);
        }
        return _patchMap.getPartSurfaceForId(id);
    }


    /**
     * Linear search over all bodies and faces, returning the first face with that id, or null.
     */
    public StarCadFace hasFaceForStarCadId(int starCadIdIn)
    {
        for (StarCadBody body : getStarCadBodies().getObjects()) {
            for (StarCadFace face : body.getStarCadFaces().getObjects()) {
                if (face.getStarCadId() == starCadIdIn)
                    return face;
            }
        }
        return null;
    }

    /**
     * Follows patch to native to StarCad id and returns null if either step has no mapping or no
     * face has that id.
     */
    public StarCadFace hasStarCadFace(MeshApi.Patch patch)
    {
        computePatchToNative();
        computeNativeToStar();
        if (_patchToNative.containsKey(patch.getCcmpPatch())) {
            Integer nativeId = _patchToNative.get(patch.getCcmpPatch());
            if (_nativeToStar.containsKey(nativeId)) {
                Integer starCadId = _nativeToStar.get(nativeId);
                return hasFaceForStarCadId(starCadId);
            }
        }
        return null;
    }

    /**
     * Drops only the surface and StarCad id caches, so the next surface lookup rebuilds them from
     * the current surfaces.
     */
    public void notifyCombinePartSurface() {
        _patchMap = null;
        _nativeToStar = null;
    }


    /**
     * File, XMLRPC and socket transports each select their own importer; any other HDTP_TYPE value
     * throws.
     */
    public NeoProperty ImportBrepPart(Simulation simulation, NeoProperty argsin)
    {
        String transport = argsin.getString(_HDTP_TYPE_Tag);
        PartImporter importer = null;
        if (transport.equals(_HDTP_FILE_Tag)) {
            importer = new BrepFileImporter();
        }
        else if (transport.equals(_HDTP_XMLRPC_Tag)) {
            importer = new BrepPropertyImporter();
        }
        else if (transport.equals(_HDTP_SOCKET_Tag)) {
            importer = new BrepSocketImporter();
        }
        else {
            throw new NeoException("Invalid Transport Protocol");
        }
        return importer.importPart(simulation, argsin);
    }

    /**
     * Only file and socket transports are accepted here; XMLRPC or any other value throws.
     */
    public NeoProperty ImportParasolidPart(Simulation simulation, NeoProperty argsin)
    {
        String transport = argsin.getString(_HDTP_TYPE_Tag);
        PartImporter importer = null;
        if (transport.equals(_HDTP_FILE_Tag)) {
            importer = new ImportParasolidPartFromFile();
        }
        else if (transport.equals(_HDTP_SOCKET_Tag)) {
            importer = new ImportParasolidPartFromSocket();
        }
        else {
            throw new NeoException("Invalid Transport Protocol");
        }
        return importer.importPart(simulation, argsin);
    }

    public NeoProperty CopyAndTransformPart(Simulation simulation, NeoProperty argsin)
    {
        argsin.put("partName", getObjectName());
        StarCadPart.CopyPartImporter importer = new StarCadPart.CopyPartImporter();
        return importer.importPart(simulation, argsin);
    }

    public NeoProperty hasGeometry(Simulation simulation, NeoProperty argsin)
    {
        boolean hasGeometry = hasGeometryPart  () != null;
        NeoProperty result = new NeoProperty ();
        result.put ("hasGeometry", hasGeometry);
        return result;
    }

    /**
     * Status is true only if a geometry part existed and was destroyed.
     */
    public NeoProperty deleteGeometryPart(Simulation simulation, NeoProperty argsin)
    {
        boolean status = false;
        NeoProperty result = new NeoProperty ();
        GeometryPart geometryPart = hasGeometryPart  ();
        if (geometryPart != null) {
            geometryPart.destroy();
            status = true;
        }
        result.put ("status", status);
        return result;
    }

    static {
        // Registers these public methods as commands callable on this class by name.
        StarCad2.registerCommand(StarCadPart.class, "ImportBrepPart");
        StarCad2.registerCommand(StarCadPart.class, "ImportParasolidPart");
        StarCad2.registerCommand(StarCadPart.class, "hasGeometry");
        StarCad2.registerCommand(StarCadPart.class, "CopyAndTransformPart");
        StarCad2.registerCommand(StarCadPart.class, "deleteGeometryPart");
    }

}
