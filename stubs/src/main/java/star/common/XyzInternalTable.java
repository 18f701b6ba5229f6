// Stand-in for STAR-CCM+: a table of field values at positions of the parts. Extracting takes, for
// each part boundary, its "Centroid" (X, Y, Z) and the table's field functions' values there.
package star.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Comparator;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;

public class XyzInternalTable extends SimulationObject {

    private static final String _fieldFunctionsTag = "fieldFunctions";
    private static final String _columnsTag = "columns";
    private static final String _rowsTag = "rows";
    private static final String[] _coordinates = {"X", "Y", "Z"};

    public XyzInternalTable(ClientServerObjectKey key) {
        super(key);
    }

    public void setFieldFunctions(Collection<? extends FieldFunction> functions) {
        set(_fieldFunctionsTag, new Vector<Object>(functions));
    }

    @SuppressWarnings("unchecked")
    public ObjectGroup<ClientServerObject> getParts() {
        return getOrCreate("parts", ObjectGroup.class);
    }

    /** Gathers one row per part boundary; the columns are X, Y, Z and the field functions, in that order. */
    public void extract() {
        Vector<FieldFunction> functions = getStoredValues().getObjectVector(_fieldFunctionsTag, getObjectRegistry());
        Vector<ColumnDescriptor> columns = new Vector<>();
        for (String coordinate : _coordinates) {
            columns.add(ensureColumn(coordinate, columns.size()));
        }
        for (FieldFunction function : functions) {
            columns.add(ensureColumn(function.getPresentationName(), columns.size()));
        }
        Vector<NeoProperty> rows = new Vector<>();
        for (Boundary boundary : getParts().getObjectsOf(Boundary.class)) {
            NeoProperty row = new NeoProperty();
            double[] centroid = FieldFunction.getBoundaryVector(boundary, "Centroid");
            for (int i = 0; centroid != null && i < 3; i++) {
                row.put(_coordinates[i], centroid[i]);
            }
            for (FieldFunction function : functions) {
                row.put(function.getPresentationName(), function.getValueOn(boundary));
            }
            rows.add(row);
        }
        set(_columnsTag, columns);
        set(_rowsTag, rows);
    }

    private ColumnDescriptor ensureColumn(String name, int position) {
        ColumnDescriptor column = hasColumnDescriptor(name);
        if (column == null) {
            column = getObjectRegistry().create(ColumnDescriptor.class, this);
            column.setPresentationName(name);
            column.setPosition(position);
        }
        return column;
    }

    private Vector<ColumnDescriptor> getColumnDescriptors() {
        return getStoredValues().getObjectVector(_columnsTag, getObjectRegistry());
    }

    private ColumnDescriptor hasColumnDescriptor(String name) {
        for (ColumnDescriptor column : getColumnDescriptors()) {
            if (column.getPresentationName().equals(name)) {
                return column;
            }
        }
        return null;
    }

    public ColumnDescriptor getColumnDescriptor(String name) {
        ColumnDescriptor column = hasColumnDescriptor(name);
        if (column == null) {
            throw new NeoException("No column " + name + " in " + getPresentationName());
        }
        return column;
    }

    /** Writes the extracted rows as CSV: a header of the columns in position order, then one line per row. */
    public void export(String path, int option) {
        Vector<ColumnDescriptor> columns = getColumnDescriptors();
        columns.sort(Comparator.comparingInt(ColumnDescriptor::getPosition));
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            csv.append(i > 0 ? "," : "").append(columns.get(i).getPresentationName());
        }
        csv.append('\n');
        for (Object row : getStoredValues().getVector(_rowsTag)) {
            NeoProperty values = (NeoProperty) row;
            for (int i = 0; i < columns.size(); i++) {
                Object value = values.get(columns.get(i).getPresentationName());
                csv.append(i > 0 ? "," : "").append(value == null ? "" : value.toString());
            }
            csv.append('\n');
        }
        try {
            Files.write(Paths.get(path), csv.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new NeoException("Cannot write " + path + ": " + e.getMessage());
        }
    }
}
