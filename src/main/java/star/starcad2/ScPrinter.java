package star.starcad2;

/**
 * Trace output of one category. A message is printed only when the
 * environment variable STARCAD_CONSOLE names the category.
 */
public class ScPrinter {

  private final String _category;
  private final boolean _enabled;

  public ScPrinter(String category) {
    _category = category;
    String consoleSpec = System.getenv("STARCAD_CONSOLE");
    _enabled = (consoleSpec != null && consoleSpec.contains(category));
  }

  public void print(String message) {
    if (_enabled)
      System.out.println(_category + ": " + message);
  }
}
