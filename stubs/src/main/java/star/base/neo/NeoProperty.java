// Stand-in for STAR-CCM+: a property set of tagged values, the arguments and results of commands.
// Object references are kept as their keys; getHashtable() gives the plain XML-RPC form.
package star.base.neo;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import standin.ObjectRegistry;

public class NeoProperty {

    private final Hashtable<String, Object> _table = new Hashtable<>();

    public NeoProperty() {
    }

    public NeoProperty(Hashtable table) {
        _table.putAll(table);
    }

    public void put(String tag, Object value) {
        if (value == null) {
            _table.remove(tag);
        } else {
            _table.put(tag, stored(value));
        }
    }

    private static Object stored(Object value) {
        if (value instanceof ClientServerObject) {
            return ((ClientServerObject) value).getObjectKey();
        }
        if (value instanceof Collection && !(value instanceof DoubleVector) && !(value instanceof IntVector)) {
            Vector<Object> v = new Vector<>();
            for (Object o : (Collection<?>) value) {
                v.add(stored(o));
            }
            return v;
        }
        return value;
    }

    public boolean containsKey(String tag) {
        return _table.containsKey(tag);
    }

    public Vector<String> getKeys() {
        return new Vector<>(_table.keySet());
    }

    public Object get(String tag) {
        return _table.get(tag);
    }

    public String getString(String tag) {
        Object v = _table.get(tag);
        return v == null ? "" : v.toString();
    }

    public int getInt(String tag) {
        Object v = _table.get(tag);
        return v instanceof Number ? ((Number) v).intValue() : v instanceof String ? Integer.parseInt((String) v) : 0;
    }

    public double getDouble(String tag) {
        Object v = _table.get(tag);
        return v instanceof Number ? ((Number) v).doubleValue() : v instanceof String ? Double.parseDouble((String) v) : 0.0;
    }

    public Boolean getBoolean(String tag) {
        Object v = _table.get(tag);
        return v instanceof Boolean ? (Boolean) v : v instanceof String && Boolean.parseBoolean((String) v);
    }

    public Vector getVector(String tag) {
        Object v = _table.get(tag);
        return v instanceof Collection ? new Vector<Object>((Collection<?>) v) : new Vector<Object>();
    }

    public DoubleVector getDoubleVector(String tag) {
        DoubleVector dv = new DoubleVector();
        for (Object o : getVector(tag)) {
            dv.add(((Number) o).doubleValue());
        }
        return dv;
    }

    public IntVector getIntVector(String tag) {
        IntVector iv = new IntVector();
        for (Object o : getVector(tag)) {
            iv.add(((Number) o).intValue());
        }
        return iv;
    }

    public NeoProperty getNeoProperty(String tag) {
        Object v = _table.get(tag);
        if (v instanceof NeoProperty) {
            return (NeoProperty) v;
        }
        return v instanceof Map ? new NeoProperty(new Hashtable<Object, Object>((Map<?, ?>) v)) : new NeoProperty();
    }

    public ClientServerObjectKey getObjectKey(String tag, ObjectRegistry registry) {
        Object v = _table.get(tag);
        return v == null ? null : new ClientServerObjectKey(v.toString());
    }

    public ClientServerObject getObject(String tag, ObjectRegistry registry) {
        Object v = _table.get(tag);
        return v == null ? null : registry.find(v.toString());
    }

    public Vector getObjectVector(String tag, ObjectRegistry registry) {
        Vector<ClientServerObject> objects = new Vector<>();
        for (Object o : getVector(tag)) {
            ClientServerObject object = registry.find(o.toString());
            if (object != null) {
                objects.add(object);
            }
        }
        return objects;
    }

    public Hashtable getHashtable() {
        return (Hashtable) plain(_table);
    }

    private static Object plain(Object value) {
        if (value instanceof NeoProperty) {
            return ((NeoProperty) value).getHashtable();
        }
        if (value instanceof Map) {
            Hashtable<Object, Object> h = new Hashtable<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                h.put(e.getKey(), plain(e.getValue()));
            }
            return h;
        }
        if (value instanceof Collection) {
            Vector<Object> v = new Vector<>();
            for (Object o : (Collection<?>) value) {
                v.add(plain(o));
            }
            return v;
        }
        if (value instanceof ClientServerObjectKey) {
            return value.toString();
        }
        return value;
    }

    public String toString() {
        return _table.toString();
    }
}
