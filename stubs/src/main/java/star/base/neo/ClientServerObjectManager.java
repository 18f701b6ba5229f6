// Stand-in for STAR-CCM+: an object that holds child objects of one type.
package star.base.neo;

import java.util.Collection;
import java.util.Vector;

import standin.ObjectRegistry;

public class ClientServerObjectManager<T extends ClientServerObject> extends ClientServerObject {

    private final Vector<T> _objects = new Vector<>();

    public ClientServerObjectManager(ClientServerObjectKey key) {
        super(key);
    }

    /** Stand-in machinery: adds an object, as the server does when it creates one here. */
    public void addObject(T object) {
        if (!_objects.contains(object)) {
            _objects.add(object);
        }
    }

    /** Removes an object; one that this manager holds as its parent is deleted. */
    public void removeObject(ClientServerObject object) {
        _objects.remove(object);
        if (object.getParent() == this) {
            ObjectRegistry.getSingleton().unregister(object);
        }
    }

    /** Creates an object of the given type in this manager. */
    protected <U extends T> U createObject(Class<U> type, String name) {
        U object = ObjectRegistry.getSingleton().create(type, this);
        if (name != null) {
            object.setPresentationName(uniqueName(name));
        }
        addObject(object);
        return object;
    }

    /** The first object of the given type, created in this manager on the first call. */
    protected <U extends T> U getOrCreateObject(Class<U> type) {
        for (T object : _objects) {
            if (type.isInstance(object)) {
                return type.cast(object);
            }
        }
        return createObject(type, null);
    }

    private String uniqueName(String name) {
        String unique = name;
        for (int i = 2; hasObject(unique) != null; i++) {
            unique = name + " " + i;
        }
        return unique;
    }

    public Collection<T> getObjects() {
        return new Vector<>(_objects);
    }

    public <U> Vector<U> getObjectsOf(Class<U> type) {
        Vector<U> objects = new Vector<>();
        for (T object : _objects) {
            if (type.isInstance(object)) {
                objects.add(type.cast(object));
            }
        }
        return objects;
    }

    public boolean has(Object object) {
        return _objects.contains(object);
    }

    public T hasObject(String name) {
        for (T object : _objects) {
            if (object.getPresentationName().equals(name)) {
                return object;
            }
        }
        return null;
    }

    public T getObject(String name) {
        T object = hasObject(name);
        if (object == null) {
            throw new NeoException("No object named " + name + " in " + getPresentationName());
        }
        return object;
    }

    public boolean isEmpty() {
        return _objects.isEmpty();
    }

    public int size() {
        return _objects.size();
    }

    public Collection<Object> getChildren() {
        return new Vector<>(_objects);
    }

    /** Whether the journal writes this manager's symbol in place rather than as a variable. */
    public boolean inlineJournalSymbol() {
        return false;
    }

    public String journalChild(ClientServerObject child) {
        return asJournalSymbol() + ".getObject(" + child.getAsStringArg() + ")";
    }
}
