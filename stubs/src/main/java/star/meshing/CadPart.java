// Stand-in for STAR-CCM+: CadPart.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

public class CadPart extends MeshPart {

    public CadPart(ClientServerObjectKey key) {
        super(key);
    }
}
