// Stand-in for STAR-CCM+: the key under which a client-server object is registered.
package star.base.neo;

import standin.ObjectRegistry;

public class ClientServerObjectKey {

    private final String _key;

    public ClientServerObjectKey(String key) {
        _key = key;
    }

    public String getObjectKeyAsString() {
        return _key;
    }

    public ClientServerObject getObject() {
        return ObjectRegistry.getSingleton().find(_key);
    }

    public boolean equals(Object o) {
        return o instanceof ClientServerObjectKey && ((ClientServerObjectKey) o)._key.equals(_key);
    }

    public int hashCode() {
        return _key.hashCode();
    }

    public String toString() {
        return _key;
    }
}
