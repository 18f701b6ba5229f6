// Stand-in for STAR-CCM+: a size given relative (option 0: a percentage of the base size) or
// absolute (option 1: a quantity with units).
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.Option;
import star.common.Units;

public class RelativeOrAbsoluteSize extends ClientServerObject {

    private static final String _relativeOrAbsoluteOptionTag = "relativeOrAbsoluteOption";

    public RelativeOrAbsoluteSize(ClientServerObjectKey key) {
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
