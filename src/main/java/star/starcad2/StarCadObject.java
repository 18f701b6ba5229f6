package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.Renameable;

public class StarCadObject extends ClientServerObject {

    private static final String _starCadIdTag = "starCadId";
    private static final String _documentTag = "Document";
    private static final String _objectNameTag = "objectName";

    public StarCadObject(ClientServerObjectKey objKey) {
        super(objKey);
    }

    public int getStarCadId() { return getInt(_starCadIdTag); }
    public StarCadDocument getStarCadDocument() { return (StarCadDocument)getClientServerObject(_documentTag); }
    public String getObjectName() { return getString(_objectNameTag); }

    public ValueWithUnit getValueWithUnit(String tag) { return new ValueWithUnit(getNeoProperty(tag)); }
    public VectorWithUnit getVectorWithUnit(String tag) { return new VectorWithUnit(getNeoProperty(tag)); }
    public RelativeOrAbsoluteValue getRelativeOrAbsoluteValue(String tag) {
        return new RelativeOrAbsoluteValue(getNeoProperty(tag));
    }

    /**
     * Set a sensible presentation name.
     */
    public void setPresentationName(Renameable object,String name)
    {
        // Only set the name if it differs from the current
        String oldName = object.getPresentationName();
        // Also leave names of the form "<name> <number>" alone,
        // e.g. "MyStuff 1".
        // So check to see whether each character is special, in which case
        // escape it
        String quotedName = new String();
        // Escapes every non-letter, non-digit character so the name matches literally inside the
        // pattern. For example, "a.b" becomes "a\.b", and the pattern "a\.b \d+$" then matches
        // "a.b 2". Both name and the current name must be non-null.
        for (int i=0;i<name.length();i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c)) { quotedName += '\\'; }
            quotedName += c;
        }
        String regexp = quotedName + " \\d+$";
        // Renames only when the current name is neither the exact name nor the name followed by a
        // space and digits.
        if (!oldName.equals(name) && !oldName.matches(regexp)) {
            object.setPresentationName(name);
        }
    }
}
