// Stand-in for STAR-CCM+: the mesh size of a volume control, relative or absolute.
package star.meshing;

import star.base.neo.ClientServerObjectKey;

public class VolumeControlSize extends RelativeOrAbsoluteSize {

    public VolumeControlSize(ClientServerObjectKey key) {
        super(key);
    }

    public void setRelativeSize(double percentage) {
        setRelativeSizeValue(percentage);
    }
}
