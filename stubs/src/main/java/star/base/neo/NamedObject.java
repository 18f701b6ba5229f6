// Stand-in for STAR-CCM+: an object with a name.
package star.base.neo;

public class NamedObject extends ClientServerObject {

    public NamedObject(ClientServerObjectKey key) {
        super(key);
    }
}
