// Stand-in for STAR-CCM+: which prism values a custom mesh control sets itself.
package star.prismmesher;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;

public class PartsCustomizePrismMeshControls extends ClientServerObject {

    private static final String _customizeNumLayersTag = "customizeNumLayers";
    private static final String _customizeTotalThicknessTag = "customizeTotalThickness";
    private static final String _customizeStretchingTag = "customizeStretching";

    public PartsCustomizePrismMeshControls(ClientServerObjectKey key) {
        super(key);
    }

    public void setCustomizeNumLayers(boolean customize) {
        set(_customizeNumLayersTag, customize);
    }

    public void setCustomizeTotalThickness(boolean customize) {
        set(_customizeTotalThicknessTag, customize);
    }

    public void setCustomizeStretching(boolean customize) {
        set(_customizeStretchingTag, customize);
    }
}
