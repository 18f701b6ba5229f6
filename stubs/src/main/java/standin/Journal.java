// Stand-in for STAR-CCM+: the macro journal; each recorded line is printed plainly.
package standin;

public class Journal {

    private static String _lastLine;

    public static void record(String line) {
        _lastLine = line;
        System.out.println("journal: " + line);
    }

    public static String getLastLine() {
        return _lastLine;
    }
}
