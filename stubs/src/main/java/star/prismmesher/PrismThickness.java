// Stand-in for STAR-CCM+: the total prism layer thickness, relative (option 0) or absolute
// (option 1).
package star.prismmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;
import star.common.Units;
import star.meshing.GenericAbsoluteSize;
import star.meshing.GenericRelativeSize;

public class PrismThickness extends ClientServerObject {

    private static final String _relativeOrAbsoluteOptionTag = "relativeOrAbsoluteOption";

    public PrismThickness(ClientServerObjectKey key) {
        super(key);
    }

    public Option getRelativeOrAbsoluteOption() {
        return getOrCreate(_relativeOrAbsoluteOptionTag, Option.class);
    }

    public GenericAbsoluteSize getAbsoluteSize() {
        return get(GenericAbsoluteSize.class);
    }

    public GenericRelativeSize getRelativeSize() {
        return get(GenericRelativeSize.class);
    }

    public void setAbsoluteSizeValue(double size, Units units) {
        getRelativeOrAbsoluteOption().setSelected(1);
        getAbsoluteSize().getValue().setValue(size);
        getAbsoluteSize().getValue().setUnits(units);
    }

    public void setRelativeSizeValue(double percentage) {
        getRelativeOrAbsoluteOption().setSelected(0);
        getRelativeSize().setPercentage(percentage);
    }
}
