// Stand-in for STAR-CCM+: the server's answers to the commands that the client sends with
// execute/executeAndWait, computed from the objects' own stored values. Associations that the
// server keeps (regions and boundaries built for StarCad objects) are stored on the object under
// the tag "ccmpAssociations", so that the simulation file holds them.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.IntVector;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.GeometryPart;
import star.common.PartContact;
import star.meshing.MeshPart;
import star.meshing.SurfaceRep;
import star.starcad2.StarCadDesignParameter;
import star.starcad2.StarCadDocument;

/**
 * Answers each command in the same process from values stored on the objects and from the object
 * registry, with no server or CAD package behind it. Regions and boundaries are matched by
 * comparing keys as strings, and controls match when both lists have the same size and hold the
 * same keys in any order. GetCcmpRegions and GetCcmpBoundaries list the object under the single
 * "region" or "boundary" tag first, then each associated object once. Unlike a STAR-CCM+ server,
 * it imports no part, tessellates nothing and looks for no new part contacts.
 */
public class ServerCommands {

    private static final String _associationsTag = "ccmpAssociations";

    public static NeoProperty execute(ClientServerObject target, String command, NeoProperty args) {
        NeoProperty result = new NeoProperty();
        switch (command) {
            // regions and boundaries built for StarCad regions and boundaries
            case "AddRegionForMeshPipeline":
                associate(target, args.get("scPipeline"), null, args.get("ccmpRegion"));
                break;
            case "HasRegionForMeshPipeline":
                result.put("ccmpRegion", find(target, args.get("scPipeline"), null, "nullRegion"));
                break;
            case "GetCcmpRegion":
                result.put("ccmpRegion", first(target, "region"));
                break;
            case "GetCcmpRegions":
                result.put("ccmpRegions", all(target, "region"));
                break;
            case "EraseRegion":
                erase(target, args.get("ccmpRegion"));
                break;
            case "AddBoundaryForMeshControl":
                associate(target, args.get("scPipeline"), args.getVector("scControls"), args.get("ccmpBoundary"));
                break;
            case "HasBoundaryForMeshControl":
                result.put("ccmpBoundary", find(target, args.get("scPipeline"), args.getVector("scControls"), "nullBoundary"));
                break;
            case "GetCcmpBoundary":
                result.put("ccmpBoundary", first(target, "boundary"));
                break;
            case "GetCcmpBoundaries":
                result.put("ccmpBoundaries", all(target, "boundary"));
                break;
            case "EraseBoundary":
                erase(target, args.get("ccmpBoundary"));
                break;
            // the CAD parts' patch data, from the model's geometry parts
            case "GetCadIdToExternalIdMapping":
                patchData(args, result, null);
                break;
            case "GetSheetPatches":
                patchData(args, result, args.getIntVector("sheetBodies"));
                break;
            // part imports need the CAD package's licence feature
            case "BrepToParasolid":
            case "ImportBrepPartFromFile":
            case "ImportBrepPartFromSocket":
            case "ImportParasolidFromStarCad":
            case "ImportParasolidFromSocket":
            case "ImportCopiedPart":
                // Unlike a licensed STAR-CCM+ session, no part is imported or converted here: the
                // result carries only the refusal message, whatever feature is named.
                result.put("serverMsg", LicenceCheck.checkOut(args.getString("licenseFeature")));
                break;
            case "FindPartContacts":
                result.put("partContacts", partContacts(args));
                break;
            case "TessellateParts":
                // Nothing is tessellated: the parts that were passed in come back unchanged as the
                // tessellated parts.
                result.put("tessellatedParts", args.getVector("cadParts"));
                break;
            // documents and their design objects
            case "StarCadDocument.NeedsUpdateCommand":
                result.put("NeedsUpdate", needsUpdate((StarCadDocument) target));
                break;
            case "StarCadResetLastUpdatedValues":
                resetLastUpdatedValues((StarCadDocument) target);
                break;
            case "DeleteStarCadDesignObject":
                remove(args.getObject("StarCadDesignObject", ObjectRegistry.getSingleton()));
                break;
            case "RemoveStarCadDocuments":
                for (Object document : args.getObjectVector("Documents", ObjectRegistry.getSingleton())) {
                    remove((ClientServerObject) document);
                }
                break;
            case "GeometryUpdateCommand":
            case "GeometryUpdateAndSaveCommand":
                String modelFile = target instanceof StarCadDocument
                    ? ((StarCadDocument) target).getModelFullPath() : args.getString("modelFile");
                result.put("Status", CadBatch.update(modelFile, command.endsWith("AndSaveCommand")).getValue());
                break;
            // mesh exports
            case "StarCadExportBoundarySurface":
                Export.boundaries(args.getObjectVector("regions", ObjectRegistry.getSingleton()),
                    args.getString("dbsFilename"), args.getInt("dbsid"), args.getString("title"));
                break;
            case "StarCadExportDbsSurface":
                ((SurfaceRep) target).exportDbsSurface(args.getString("filename"), args.getInt("dbsid"), args.getString("title"));
                break;
            case "StarCadExportBoundaryVTKSurfaceMesh":
            case "StarCadExportVTKSurfaceMesh":
                result.put("DataSocketDataIdentifier", Export.toDataSocket(target, args));
                break;
            default:
                throw new NeoException("Unknown server command " + command + " on " + target);
        }
        return result;
    }

    // associations: {pipeline, controls, object}

    private static Vector<NeoProperty> associations(ClientServerObject target) {
        Vector<NeoProperty> list = new Vector<>();
        for (Object o : target.getStoredValues().getVector(_associationsTag)) {
            list.add((NeoProperty) o);
        }
        return list;
    }

    private static void associate(ClientServerObject target, Object pipeline, Vector<?> controls, Object object) {
        Vector<NeoProperty> list = associations(target);
        NeoProperty a = new NeoProperty();
        a.put("pipeline", pipeline);
        a.put("controls", controls == null ? new Vector<>() : controls);
        a.put("object", object);
        list.add(a);
        target.setSilently(_associationsTag, list);
    }

    private static String key(Object o) {
        return o == null ? "" : o.toString();
    }

    private static boolean sameControls(Vector<?> a, Vector<?> b) {
        List<String> ka = new ArrayList<>();
        List<String> kb = new ArrayList<>();
        a.forEach(o -> ka.add(key(o)));
        b.forEach(o -> kb.add(key(o)));
        return ka.size() == kb.size() && ka.containsAll(kb);
    }

    private static Object find(ClientServerObject target, Object pipeline, Vector<?> controls, String none) {
        for (NeoProperty a : associations(target)) {
            if (key(a.get("pipeline")).equals(key(pipeline))
                && (controls == null || sameControls(a.getVector("controls"), controls))) {
                ClientServerObject object = a.getObject("object", ObjectRegistry.getSingleton());
                if (object != null) {
                    return object;
                }
            }
        }
        return none;
    }

    private static Vector<ClientServerObject> all(ClientServerObject target, String singleTag) {
        Vector<ClientServerObject> objects = new Vector<>();
        ClientServerObject single = target.getClientServerObject(singleTag);
        if (single != null) {
            objects.add(single);
        }
        for (NeoProperty a : associations(target)) {
            ClientServerObject object = a.getObject("object", ObjectRegistry.getSingleton());
            if (object != null && !objects.contains(object)) {
                objects.add(object);
            }
        }
        return objects;
    }

    private static ClientServerObject first(ClientServerObject target, String singleTag) {
        Vector<ClientServerObject> objects = all(target, singleTag);
        return objects.isEmpty() ? null : objects.get(0);
    }

    private static void erase(ClientServerObject target, Object object) {
        Vector<NeoProperty> list = associations(target);
        list.removeIf(a -> key(a.get("object")).equals(key(object)));
        target.setSilently(_associationsTag, list);
        for (String tag : new String[] {"boundary", "region"}) {
            if (key(target.getStoredValues().get(tag)).equals(key(object))) {
                target.setSilently(tag, null);
            }
        }
    }

    // patch data: each CAD part holds its patches' ids ("patchIds"), the native CAD ids of the
    // faces they come from ("externalIds") and of their bodies ("bodyIds"), as the CAD import left them

    private static void patchData(NeoProperty args, NeoProperty result, IntVector sheetBodies) {
        GeometryPart part = (GeometryPart) args.getObject("geometryPart", ObjectRegistry.getSingleton());
        IntVector cadIds = new IntVector();
        IntVector externalIds = new IntVector();
        IntVector sheetPatches = new IntVector();
        for (GeometryPart leaf : part.getLeafParts()) {
            IntVector ids = leaf.getIntVector("patchIds");
            IntVector external = leaf.getIntVector("externalIds");
            IntVector bodies = leaf.getIntVector("bodyIds");
            for (int i = 0; i < ids.size(); i++) {
                cadIds.add(ids.get(i));
                externalIds.add(external.get(i));
                if (sheetBodies != null && i < bodies.size() && sheetBodies.contains(bodies.get(i))) {
                    sheetPatches.add(ids.get(i));
                }
            }
        }
        result.put("cadIds", cadIds);
        result.put("externalIds", externalIds);
        result.put("sheetPatches", sheetPatches);
    }

    /** The contacts that the given CAD parts have (contacts are not searched for anew). */
    private static Vector<PartContact> partContacts(NeoProperty args) {
        Vector<PartContact> contacts = new Vector<>();
        for (Object part : args.getObjectVector("cadParts", ObjectRegistry.getSingleton())) {
            for (PartContact contact : ((MeshPart) part).getPartContactGroup().getObjects()) {
                if (!contacts.contains(contact)) {
                    contacts.add(contact);
                }
            }
        }
        return contacts;
    }

    // documents

    private static Vector<StarCadDesignParameter> parameters(StarCadDocument document) {
        return document.getStarCadDesignParameters() == null ? new Vector<>()
            : document.getStarCadDesignParameters().getObjectsOf(StarCadDesignParameter.class);
    }

    private static boolean needsUpdate(StarCadDocument document) {
        for (StarCadDesignParameter parameter : parameters(document)) {
            if (parameter.isModified()) {
                return true;
            }
        }
        return false;
    }

    private static void resetLastUpdatedValues(StarCadDocument document) {
        for (StarCadDesignParameter parameter : parameters(document)) {
            NeoProperty values = parameter.getStoredValues();
            parameter.setSilently("lastUpdatedValue", values.get("paramValue"));
            parameter.setSilently("lastUpdatedUnits", values.get("paramUnits"));
        }
    }

    private static void remove(ClientServerObject object) {
        ((ClientServerObjectManager<?>) object.getParent()).removeObject(object);
    }
}
