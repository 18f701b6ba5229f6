// Stand-in for STAR-CCM+: the licence server's check-out of a CAD feature. No licence server can be
// had here, so every check-out is refused.
package standin;

public class LicenceCheck {

    /** The server's message for a check-out of the feature: always a refusal. */
    public static String checkOut(String feature) {
        return "Licence refused: no licence server grants the CAD feature " + feature;
    }
}
