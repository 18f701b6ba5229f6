// Stand-in for STAR-CCM+: macro support.
package star.base.neo;

public class NeoScript {

    /** The stand-in has no installed modules whose classes macros could use: nothing to add. */
    public static void initializeInstalledModulesClassPath() {
    }
}
