// Stand-in for STAR-CCM+: the icons of the objects; the stand-in has no artwork, so every icon is blank.
package star.common.ui;

import java.awt.Image;
import java.awt.image.BufferedImage;

import star.base.neo.ClientServerObject;

public class ObjectIconFactory {

    private static final ObjectIconFactory _instance = new ObjectIconFactory();

    private ObjectIconFactory() {
    }

    public static ObjectIconFactory getInstance() {
        return _instance;
    }

    public Image getObjectIconImage(ClientServerObject object) {
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }
}
