// Stand-in for STAR-CCM+: runs GUI work on the AWT event thread (which needs no display).
package star.vis;

import java.awt.EventQueue;

public class EdtUtils {

    private EdtUtils() {
    }

    public static void invokeLater(Runnable runnable) {
        EventQueue.invokeLater(runnable);
    }
}
