// Stand-in for STAR-CCM+: an object that the server holds and the client mirrors.
// It keeps its key, its parent, its presentation name and a NeoProperty of values; every object
// is registered under its key. Sub-objects that a getter hands out are created on the first call
// and kept as references in the values, so that the simulation file holds them.
package star.base.neo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.Vector;

import standin.Journal;
import standin.ObjectRegistry;
import standin.ServerCommands;

public class ClientServerObject implements NeoJournableArgument, Renameable {

    private final ClientServerObjectKey _key;
    private ClientServerObject _parent;
    private String _presentationName;
    private final NeoProperty _values = new NeoProperty();
    private final NeoSubject _changedObservable = new NeoSubject();
    private final PropertyChangeSupport _propertyChange = new PropertyChangeSupport(this);

    public ClientServerObject(ClientServerObjectKey key) {
        _key = key;
        _presentationName = key.getObjectKeyAsString().replaceAll("_\\d+$", "");
        ObjectRegistry.getSingleton().register(this);
    }

    public ClientServerObjectKey getObjectKey() {
        return _key;
    }

    public ObjectRegistry getObjectRegistry() {
        return ObjectRegistry.getSingleton();
    }

    public ClientServerObject getParent() {
        return _parent;
    }

    /** Stand-in machinery: sets the parent when the object is created or read. */
    public void setParent(ClientServerObject parent) {
        _parent = parent;
    }

    /** Stand-in machinery: the stored values, as the simulation file reads and writes them. */
    public NeoProperty getStoredValues() {
        return _values;
    }

    public String getPresentationName() {
        return _presentationName;
    }

    /** Stand-in machinery: the presentation name as stored, whatever a subclass shows. */
    public String getStoredPresentationName() {
        return _presentationName;
    }

    /** Stand-in machinery: sets the stored presentation name, as the simulation file gives it. */
    public void setStoredPresentationName(String name) {
        _presentationName = name;
    }

    public void setPresentationName(String name) {
        String old = _presentationName;
        _presentationName = name;
        _propertyChange.firePropertyChange("PresentationName", old, name);
    }

    public Collection<Object> getChildren() {
        return new Vector<>();
    }

    // values

    public int getInt(String tag) {
        return _values.getInt(tag);
    }

    public double getDouble(String tag) {
        return _values.getDouble(tag);
    }

    public String getString(String tag) {
        return _values.getString(tag);
    }

    public boolean getBoolean(String tag) {
        return _values.getBoolean(tag);
    }

    public NeoProperty getNeoProperty(String tag) {
        return _values.getNeoProperty(tag);
    }

    public IntVector getIntVector(String tag) {
        return _values.getIntVector(tag);
    }

    public DoubleVector getDoubleVector(String tag) {
        return _values.getDoubleVector(tag);
    }

    public ClientServerObject getClientServerObject(String tag) {
        return _values.getObject(tag, getObjectRegistry());
    }

    public void set(String tag, Object value) {
        Object old = _values.get(tag);
        _values.put(tag, value);
        _propertyChange.firePropertyChange(tag, old, value);
        _changedObservable.notifyObservers();
    }

    public void setSilently(String tag, Object value) {
        _values.put(tag, value);
    }

    /** The sub-object kept under the tag, created on the first call. */
    protected <T extends ClientServerObject> T getOrCreate(String tag, Class<T> type) {
        ClientServerObject object = getClientServerObject(tag);
        if (!type.isInstance(object)) {
            object = ObjectRegistry.getSingleton().create(type, this);
            _values.put(tag, object);
        }
        return type.cast(object);
    }

    /** The sub-object of the given type if it was made, else null. */
    public <T extends ClientServerObject> T has(Class<T> type) {
        ClientServerObject object = getClientServerObject(type.getSimpleName());
        return type.isInstance(object) ? type.cast(object) : null;
    }

    /** The sub-object of the given type, created on the first call. */
    public <T extends ClientServerObject> T get(Class<T> type) {
        return getOrCreate(type.getSimpleName(), type);
    }

    public NeoSubject getChangedObservable() {
        return _changedObservable;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        _propertyChange.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String property, PropertyChangeListener listener) {
        _propertyChange.addPropertyChangeListener(property, listener);
    }

    public void firePropertyChange(String property) {
        _propertyChange.firePropertyChange(property, null, getStoredValues().get(property));
    }

    // commands sent to the server

    public NeoProperty execute(String command, NeoProperty args) {
        return ServerCommands.execute(this, command, args);
    }

    public NeoProperty execute(String command) {
        return execute(command, new NeoProperty());
    }

    public NeoProperty executeAndWait(String command, NeoProperty args) {
        return execute(command, args);
    }

    public NeoProperty executeAndWait(String command) {
        return execute(command);
    }

    public NeoServer getServer() {
        return NeoServer.getSingleton();
    }

    // journal

    public String asJournal() {
        return null;
    }

    public String asJournalSymbol() {
        String symbol = asJournal();
        if (symbol == null) {
            symbol = _parent == null ? "getActiveSimulation()" : _parent.journalChild(this);
        }
        return symbol;
    }

    public String journalChild(ClientServerObject child) {
        return asJournalSymbol() + ".get(" + child.getClass().getSimpleName() + ".class)";
    }

    public String getAsStringArg() {
        return "\"" + StringHelper.encode(getPresentationName()) + "\"";
    }

    /** The journal expression cast to this object's class. */
    public String getTypeCast(String expression) {
        return "((" + getClass().getSimpleName() + ") " + expression + ")";
    }

    public String getJournalArgument() {
        return asJournalSymbol();
    }

    protected void methodToJournal(String method) {
        methodToJournal(method, new NeoJournableArgument[0]);
    }

    protected void methodToJournal(String method, NeoJournableArgument[] args) {
        StringBuilder line = new StringBuilder(asJournalSymbol()).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            line.append(i > 0 ? ", " : "").append(args[i].getJournalArgument());
        }
        Journal.record(line.append(");").toString());
    }

    public String toString() {
        return _key.getObjectKeyAsString();
    }
}
