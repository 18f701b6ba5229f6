// Stand-in for STAR-CCM+: a custom mesh control on surfaces or parts.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

public class SurfaceCustomMeshControl extends CustomMeshControl {

    private static final String _applyOnlyToContactTag = "applyOnlyToContact";

    public SurfaceCustomMeshControl(ClientServerObjectKey key) {
        super(key);
    }

    public void setApplyOnlyToContact(boolean applyOnlyToContact) {
        set(_applyOnlyToContactTag, applyOnlyToContact);
    }
}
