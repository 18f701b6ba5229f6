// Stand-in for STAR-CCM+: string helpers for the journal.
package star.base.neo;

public class StringHelper {

    public static String encode(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
