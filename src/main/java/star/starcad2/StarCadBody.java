/*
 * Client-side view of a CAD body that reaches its faces and owning part by key, and its region
 * through the part, and lists the face manager first among its children.
 */
package star.starcad2;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

public class StarCadBody extends StarCadObject 
{
    public StarCadBody(ClientServerObjectKey key) {
        super(key);
    }
    
    private static final String _facesTag = "faces";
    private static final String _partTag = "part";
    private static final String _meshByFSpanTag = "meshByFSpan";
    private static final String _tSizeTag = "tSize";
    private static final String _adjustMeshSizeTag = "adjustMeshSize";
    private static final String _isHideTag = "isHide";


    
    
    public StarCadFaceManager getStarCadFaces() {
        return (StarCadFaceManager) getClientServerObject(_facesTag);
    }
    
    public StarCadPart getStarCadPart() {
        return (StarCadPart) getClientServerObject(_partTag);
    }
    
    /**
     * Return the StarCadRegion for this body. 
     * The method returns the StarCadRegion associated with the StarCadPart.
     */
    public StarCadRegion getStarCadRegion() {
    	return getStarCadPart().getStarCadRegion();
    }
    
    public boolean isEmpty() {
    	return false;
    }
    
    public Collection<Object> getChildren() {
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        // Inserted at index 0 into a copy of the inherited list, so faces come before the base
        // children.
        keys.add(0, this.getStarCadFaces());
        return keys;
    }
		public boolean getIsHide() {
		return getBoolean(_isHideTag);      
}

}
