// Stand-in for STAR-CCM+: a contact between two parts, given by the simulation file as pairs of
// touching patches (patches0[i] of part0 touches patches1[i] of part1).
package star.common;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.IntVector;
import star.meshing.MeshPart;

public class PartContact extends SimulationObject {

    private static final String _part0Tag = "part0";
    private static final String _part1Tag = "part1";
    private static final String _patches0Tag = "patches0";
    private static final String _patches1Tag = "patches1";

    public PartContact(ClientServerObjectKey key) {
        super(key);
    }

    public static class PartSurfaceAndPatch {

        private final PartSurface _partSurface;
        private final Integer _patch;

        public PartSurfaceAndPatch(PartSurface partSurface, Integer patch) {
            _partSurface = partSurface;
            _patch = patch;
        }

        public PartSurface getPartSurface() {
            return _partSurface;
        }

        public Integer getPatch() {
            return _patch;
        }
    }

    /** The touching patches, each with the part surface that now holds it. */
    public List<AbstractMap.SimpleImmutableEntry<PartSurfaceAndPatch, PartSurfaceAndPatch>> getPatchMeshContacts() {
        List<AbstractMap.SimpleImmutableEntry<PartSurfaceAndPatch, PartSurfaceAndPatch>> contacts = new ArrayList<>();
        MeshPart part0 = (MeshPart) getClientServerObject(_part0Tag);
        MeshPart part1 = (MeshPart) getClientServerObject(_part1Tag);
        IntVector patches0 = getIntVector(_patches0Tag);
        IntVector patches1 = getIntVector(_patches1Tag);
        for (int i = 0; i < patches0.size() && i < patches1.size(); i++) {
            PartSurface surface0 = surfaceOfPatch(part0, patches0.get(i));
            PartSurface surface1 = surfaceOfPatch(part1, patches1.get(i));
            if (surface0 != null && surface1 != null) {
                contacts.add(new AbstractMap.SimpleImmutableEntry<>(
                        new PartSurfaceAndPatch(surface0, patches0.get(i)),
                        new PartSurfaceAndPatch(surface1, patches1.get(i))));
            }
        }
        return contacts;
    }

    private static PartSurface surfaceOfPatch(MeshPart part, Integer patch) {
        if (part != null) {
            for (PartSurface surface : part.getPartSurfaces()) {
                if (part.getPartSurfacePatches(surface).contains(patch)) {
                    return surface;
                }
            }
        }
        return null;
    }
}
