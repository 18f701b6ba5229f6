// Stand-in for STAR-CCM+: a group of references to objects held elsewhere (the parts of a
// report, the input of a mesh operation, ...).
package star.common;

import java.util.Arrays;
import java.util.Collection;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class ObjectGroup<T extends ClientServerObject> extends ClientServerObjectManager<T> {

    public ObjectGroup(ClientServerObjectKey key) {
        super(key);
    }

    public void add(T object) {
        addObject(object);
    }

    public void addObjects(Collection<? extends T> objects) {
        for (T object : objects) {
            addObject(object);
        }
    }

    @SafeVarargs
    public final void addObjects(T... objects) {
        addObjects(Arrays.asList(objects));
    }

    public void setObjects(Collection<? extends T> objects) {
        for (T object : getObjects()) {
            removeObject(object);
        }
        addObjects(objects);
    }

    public void eraseObjects(Collection<? extends T> objects) {
        for (T object : objects) {
            removeObject(object);
        }
    }
}
