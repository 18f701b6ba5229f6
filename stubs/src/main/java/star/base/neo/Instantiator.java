// Stand-in for STAR-CCM+: finds classes by name.
package star.base.neo;

public class Instantiator {

    public static Class<?> createClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NeoException("No class " + name);
        }
    }
}
