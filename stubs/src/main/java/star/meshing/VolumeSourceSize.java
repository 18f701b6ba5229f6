// Stand-in for STAR-CCM+: the mesh size of a volume source, relative or absolute.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

public class VolumeSourceSize extends RelativeOrAbsoluteSize {

    public VolumeSourceSize(ClientServerObjectKey key) {
        super(key);
    }
}
