// Stand-in for STAR-CCM+: the object registry, finding every client-server object by its key
// and creating host objects through their (ClientServerObjectKey) constructors.
package standin;

import java.util.HashMap;
import java.util.Map;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;

public class ObjectRegistry {

    private static final ObjectRegistry _singleton = new ObjectRegistry();

    private final Map<String, ClientServerObject> _objects = new HashMap<>();
    private int _nextId = 0;

    public static ObjectRegistry getSingleton() {
        return _singleton;
    }

    public synchronized void register(ClientServerObject object) {
        String key = object.getObjectKey().getObjectKeyAsString();
        _objects.put(key, object);
        int at = key.lastIndexOf('_');
        if (at >= 0 && key.substring(at + 1).matches("\\d+")) {
            _nextId = Math.max(_nextId, Integer.parseInt(key.substring(at + 1)) + 1);
        }
    }

    public synchronized void unregister(ClientServerObject object) {
        _objects.remove(object.getObjectKey().getObjectKeyAsString());
    }

    public synchronized ClientServerObject find(String key) {
        return _objects.get(key);
    }

    public synchronized void clear() {
        _objects.clear();
        _nextId = 0;
    }

    public synchronized ClientServerObjectKey newKey(Class<?> type) {
        return new ClientServerObjectKey(type.getSimpleName() + "_" + _nextId++);
    }

    /** Creates an object of the given class under the given key, as the client does when the server announces it. */
    public <T extends ClientServerObject> T create(Class<T> type, ClientServerObjectKey key) {
        try {
            return type.getConstructor(ClientServerObjectKey.class).newInstance(key);
        } catch (ReflectiveOperationException e) {
            throw new NeoException("Cannot create " + type.getName() + ": " + e);
        }
    }

    /** Creates a new object of the given class with a fresh key, child of the given parent. */
    public <T extends ClientServerObject> T create(Class<T> type, ClientServerObject parent) {
        T object = create(type, newKey(type));
        object.setParent(parent);
        return object;
    }
}
