// Stand-in for STAR-CCM+: file name helpers.
package star.base.neo;

import java.io.File;

public class NeoFileUtils {

    public static String getNameMinusExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
