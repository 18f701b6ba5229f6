// Stand-in for STAR-CCM+: the simulation file. A plain text file holding every object of the
// simulation, one block each:
//
//   <key> <class> "<presentation name>" [parent=<key>]
//     <tag> = <value>
//     *objects = [@<key>, ...]          (the children of a manager)
//
// Values: "text", 12, 1.5, true, @<key> (an object), [v, v, ...], {tag = v, ...}.
// Lines starting with # are comments.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Simulation;
import star.common.StarBatchMdxRun;
import star.coremodule.ApplicationManager;

/**
 * Reads the simulation file in two passes. The first pass creates every object under its saved
 * key. The second sets parents, stored values and managers' children, so a value or child may name
 * an object that comes later in the file. A read first empties the object registry and the MDX
 * update providers, so objects of an earlier session no longer resolve by key. Writing walks
 * breadth-first from the simulation through object values and managers' children and writes each
 * object once, with its tags sorted, so objects that only a value refers to are written too.
 */
public class SimFile {

    private static final String _objectsTag = "*objects";

    // reading

    private static class Block {
        String _key;
        String _className;
        String _name;
        String _parent;
        final Map<String, Object> _values = new LinkedHashMap<>();
    }

    public static Simulation read(String path) {
        List<Block> blocks = new ArrayList<>();
        try {
            Block block = null;
            for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                    continue;
                }
                if (!Character.isWhitespace(line.charAt(0))) {
                    block = header(line);
                    blocks.add(block);
                } else if (block != null) {
                    Parser p = new Parser(line.trim());
                    String tag = p.word();
                    p.expect('=');
                    block._values.put(tag, p.value());
                }
            }
        } catch (IOException e) {
            throw new NeoException("Cannot read simulation file " + path + ": " + e.getMessage());
        }
        ObjectRegistry registry = ObjectRegistry.getSingleton();
        registry.clear();
        StarBatchMdxRun.clearUpdateProviders();
        Map<Block, ClientServerObject> objects = new LinkedHashMap<>();
        for (Block b : blocks) {
            try {
                Class<? extends ClientServerObject> type = Class.forName(b._className).asSubclass(ClientServerObject.class);
                ClientServerObject object = registry.create(type, new ClientServerObjectKey(b._key));
                object.setStoredPresentationName(b._name);
                objects.put(b, object);
            } catch (ClassNotFoundException e) {
                throw new NeoException("Unknown class in simulation file: " + b._className);
            }
        }
        Simulation simulation = null;
        for (Map.Entry<Block, ClientServerObject> e : objects.entrySet()) {
            Block b = e.getKey();
            ClientServerObject object = e.getValue();
            if (b._parent != null) {
                object.setParent(registry.find(b._parent));
            }
            for (Map.Entry<String, Object> v : b._values.entrySet()) {
                if (v.getKey().equals(_objectsTag)) {
                    for (Object child : (Collection<?>) v.getValue()) {
                        addChild(object, ((ClientServerObjectKey) child).getObject());
                    }
                } else {
                    object.getStoredValues().put(v.getKey(), v.getValue());
                }
            }
            if (simulation == null && object instanceof Simulation) {
                simulation = (Simulation) object;
            }
        }
        if (simulation == null) {
            throw new NeoException("No simulation in " + path);
        }
        simulation.setSessionPath(path);
        ApplicationManager.getSingleton().setRootObject(simulation);
        return simulation;
    }

    @SuppressWarnings("unchecked")
    private static void addChild(ClientServerObject manager, ClientServerObject child) {
        ((ClientServerObjectManager<ClientServerObject>) manager).addObject(child);
    }

    private static Block header(String line) {
        Parser p = new Parser(line.trim());
        Block b = new Block();
        b._key = p.word();
        b._className = p.word();
        b._name = (String) p.value();
        if (p.more()) {
            String tag = p.word();
            p.expect('=');
            if (tag.equals("parent")) {
                b._parent = p.word();
            }
        }
        return b;
    }

    private static class Parser {
        private final String _s;
        private int _at = 0;

        Parser(String s) {
            _s = s;
        }

        private void skip() {
            while (_at < _s.length() && Character.isWhitespace(_s.charAt(_at))) {
                _at++;
            }
        }

        boolean more() {
            skip();
            return _at < _s.length();
        }

        char peek() {
            skip();
            if (_at >= _s.length()) {
                throw new NeoException("Unexpected end of line in simulation file: " + _s);
            }
            return _s.charAt(_at);
        }

        void expect(char c) {
            if (peek() != c) {
                throw new NeoException("Expected '" + c + "' in simulation file: " + _s);
            }
            _at++;
        }

        String word() {
            skip();
            int start = _at;
            while (_at < _s.length() && !Character.isWhitespace(_s.charAt(_at)) && ",]}=".indexOf(_s.charAt(_at)) < 0) {
                _at++;
            }
            return _s.substring(start, _at);
        }

        Object value() {
            char c = peek();
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (_at++; _s.charAt(_at) != '"'; _at++) {
                    char d = _s.charAt(_at);
                    if (d == '\\') {
                        d = _s.charAt(++_at);
                        d = d == 'n' ? '\n' : d;
                    }
                    sb.append(d);
                }
                _at++;
                return sb.toString();
            }
            if (c == '[') {
                _at++;
                Vector<Object> v = new Vector<>();
                while (peek() != ']') {
                    v.add(value());
                    if (peek() == ',') {
                        _at++;
                    }
                }
                _at++;
                return v;
            }
            if (c == '{') {
                _at++;
                NeoProperty p = new NeoProperty();
                while (peek() != '}') {
                    String tag = word();
                    expect('=');
                    p.put(tag, value());
                    if (peek() == ',') {
                        _at++;
                    }
                }
                _at++;
                return p;
            }
            String w = word();
            if (c == '@') {
                return new ClientServerObjectKey(w.substring(1));
            }
            if (w.equals("true") || w.equals("false")) {
                return Boolean.valueOf(w);
            }
            if (w.matches("-?\\d+")) {
                return Integer.valueOf(w);
            }
            return Double.valueOf(w);
        }
    }

    // writing

    /** Writes every object reachable from the simulation: through its values and managers' children. */
    public static void write(Simulation simulation, String path) {
        Set<ClientServerObject> written = new LinkedHashSet<>();
        Deque<ClientServerObject> todo = new ArrayDeque<>();
        todo.add(simulation);
        StringBuilder out = new StringBuilder("# STAR-CCM+ stand-in simulation file\n");
        while (!todo.isEmpty()) {
            ClientServerObject object = todo.removeFirst();
            if (!written.add(object)) {
                continue;
            }
            out.append(object.getObjectKey()).append(' ').append(object.getClass().getName()).append(' ');
            out.append(quote(object.getStoredPresentationName()));
            ClientServerObject parent = object.getParent();
            if (parent != null) {
                out.append(" parent=").append(parent.getObjectKey());
            }
            out.append('\n');
            NeoProperty values = object.getStoredValues();
            for (String tag : new TreeSet<>(values.getKeys())) {
                out.append("  ").append(tag).append(" = ");
                format(values.get(tag), out, todo);
                out.append('\n');
            }
            if (object instanceof ClientServerObjectManager) {
                out.append("  ").append(_objectsTag).append(" = ");
                format(new Vector<Object>(((ClientServerObjectManager<?>) object).getObjects()), out, todo);
                out.append('\n');
            }
        }
        try {
            Files.write(Paths.get(path), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new NeoException("Cannot write simulation file " + path + ": " + e.getMessage());
        }
    }

    private static void format(Object value, StringBuilder out, Deque<ClientServerObject> todo) {
        if (value instanceof ClientServerObject) {
            value = ((ClientServerObject) value).getObjectKey();
        }
        if (value instanceof ClientServerObjectKey) {
            out.append('@').append(value);
            ClientServerObject object = ((ClientServerObjectKey) value).getObject();
            if (object != null) {
                todo.add(object);
            }
        } else if (value instanceof NeoProperty) {
            NeoProperty p = (NeoProperty) value;
            out.append('{');
            String sep = "";
            for (String tag : new TreeSet<>(p.getKeys())) {
                out.append(sep).append(tag).append(" = ");
                format(p.get(tag), out, todo);
                sep = ", ";
            }
            out.append('}');
        } else if (value instanceof Map) {
            format(new NeoProperty(new java.util.Hashtable<Object, Object>((Map<?, ?>) value)), out, todo);
        } else if (value instanceof Collection) {
            out.append('[');
            String sep = "";
            for (Object o : (Collection<?>) value) {
                out.append(sep);
                format(o, out, todo);
                sep = ", ";
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append(quote(String.valueOf(value)));
        }
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
    }
}
