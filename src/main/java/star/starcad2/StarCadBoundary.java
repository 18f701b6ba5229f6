package star.starcad2;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoCommandHelper;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.Region;

/**
 * The StarCadBoundary holds a collection of StarCadFaces.
 */

public class StarCadBoundary extends StarCadObject 
{

	private static final String _facesTag = "faces";
	private static final String _regionTag = "region";
	private static final String _typeTag = "type";
	private static final String _colorTag = "color";
	private static final String _isDefaultTag = "default";

	private static ScPrinter _printer = new ScPrinter("boundary");

	public StarCadBoundary(ClientServerObjectKey key) {
		super(key);
		_printer.print("Java: Created StarCadBoundary on client");
	}
	
	public boolean getIsDefault() {
		return getBoolean(_isDefaultTag);
	}

	/**
	 * Get the star.common.Boundary built for this boundary.
	 * @return A Boundary. May be null.
	 */
	public Boundary getCcmpBoundary() {		
		
		NeoProperty result;
		{
				result = new NeoProperty();
				result = this.execute("GetCcmpBoundary");
				// The server result carries the boundary under "ccmpBoundary", resolved through
				// the object registry.
				return (Boundary) result.getObject("ccmpBoundary", this.getObjectRegistry());
			}

	}
	
	/**
	 * Get the star.common.Boundary associated with this StarCadBoundary.
	 * If the star.common.Boundary has not been created, a new star.common.Boundary is created and 
	 * associated with this StarCadBoundary
	 * @return A Boundary. Will exist.
	 */
	public Boundary getOrCreateBoundary() {
		// If none exists yet, an empty boundary is created in this object's region and stored
		// under "boundary".
		Boundary ccmpBoundary = this.getCcmpBoundary();
		if (ccmpBoundary == null) {
			Region ccmpRegion = this.getStarCadRegion().getOrCreateRegion();
			ccmpBoundary = ccmpRegion.getBoundaryManager().createEmptyBoundary();
			this.set("boundary", ccmpBoundary);
		}
		return ccmpBoundary;
	}
	
	/**
	 * Get the star.common.Boundary built for this StarCadBoundary for specified controls and pipeline.
	 * @param scControls
	 * @param scPipeline
	 * @return A Boundary. May be null if no Boundary has been built
	 */
	public Boundary hasBoundary(
	    Vector<StarCadMeshControl> scControls,
	    StarCadMeshPipeline scPipeline)
	{

		NeoProperty args = new NeoProperty();
		args.put("scBoundary", this);

	    NeoCommandHelper.addClientServerObjectsTo(args, "scControls", scControls);
	    // A null pipeline is sent as the marker "nullPipeline"; addBoundary uses the same marker,
	    // so lookups and additions match.
	    if (scPipeline == null) {
	    	args.put("scPipeline", "nullPipeline");
	    } else {
	    	args.put("scPipeline", scPipeline);
	    }
        NeoProperty result = this.execute("HasBoundaryForMeshControl", args);

        String ccmpBoundaryKey = result.getString("ccmpBoundary");
        Boundary ccmpBoundary;
        // The server answers "nullBoundary" when nothing is built; only otherwise is the key
        // resolved.
        if ( ccmpBoundaryKey.equals("nullBoundary") ) {
        	ccmpBoundary = null;
        }
        else {
        	ccmpBoundary = (Boundary) result.getObjectKey("ccmpBoundary", this.getObjectRegistry()).getObject();
        }

		_printer.print("StarCadBoundary.hasBoundary D returning "+ccmpBoundary);
		return ccmpBoundary;
	}
	
	/**
	 * Return a Vector with all the star.common.Boundaries created for this StarCadBoundary.
	 */
	
	public Vector<Boundary> getCcmpBoundaries() {
		return getBoundaries();
	
	}
	/**
	 * Return a Vector with all the star.common.Boundaries created for this StarCadBoundary.
	 */
	public Vector<Boundary> getBoundaries() {
		NeoProperty result = new NeoProperty();
		result = this.execute("GetCcmpBoundaries");
			return result.getObjectVector("ccmpBoundaries", this.getObjectRegistry());
	}

	/**
	 * Associate the boundary with the given StarCadMeshControls and StarCadMeshPipeline.
	 * @param scControls
	 * @param scPipeline
	 * @param ccmpBoundary
	 */
	private void addBoundary(
	    Vector<StarCadMeshControl> scControls,
	    StarCadMeshPipeline scPipeline,
	    Boundary ccmpBoundary)
	{

		NeoProperty args = new NeoProperty();
		NeoCommandHelper.addClientServerObjectsTo(args, "scControls", scControls);
		if (scPipeline == null) {
	    	args.put("scPipeline", "nullPipeline");
	    } else {
	    	args.put("scPipeline", scPipeline);
	    }
		args.put("ccmpBoundary", ccmpBoundary);
		this.execute("AddBoundaryForMeshControl", args);

	}
	
	/**
	 * Erase the given Boundary from this StarCadBoundary.
	 * @param toErase
	 */
	public void eraseBoundary(Boundary toErase) {
		_printer.print("StarCadBoundary.eraseBoundaries("+toErase+")");
		NeoProperty args = new NeoProperty();
		args.put("ccmpBoundary", toErase);
		this.execute("EraseBoundary", args);

	}
	
	public StarCadFaceManager getStarCadFaces() {
		return (StarCadFaceManager) getClientServerObject(_facesTag);
	}

	StarCadRegion getStarCadRegion() {
		StarCadRegion region = (StarCadRegion) getClientServerObject(_regionTag);
		_printer.print("StarCadBoundary.getStarCadRegion() returning: "+region);
		return region;
	}


	public StarCadBoundaryType getStarCadBoundaryType() {
		return (StarCadBoundaryType) getClientServerObject(_typeTag);
	}

	public void setBoundaryPhysicsParameters(StarCadContinuum scContinuum) {
		// Applies the boundary type's parameters and this object's name to every boundary built
		// for it.
		if ( this.getStarCadRegion().getExcludeFromAnalysis() ) return;  // Don't do anything if Region has been excluded from analysis
		_printer.print("setBoundaryPhysicsParameters A");
		StarCadBoundaryType scType = this.getStarCadBoundaryType();
		_printer.print("setBoundaryPhysicsParameters B scType = "+scType);
		Vector<Boundary> ccmpBoundaries = this.getBoundaries();
		for (Boundary ccmpBoundary : ccmpBoundaries) {
			_printer.print("setBoundaryPhysicsParameters C ccmpBoundary = "+ccmpBoundary);
			scType.setupBoundaryParameters(ccmpBoundary, scContinuum);
			this.setPresentationName(ccmpBoundary, this.getObjectName());
		}
	}

	/**
	 * Get a Boundary for specified StarCadMeshControls and StarCadMeshPipeline, creating and
	 * associating a new one if none exists yet.
	 * @param controls
	 * @param pipeline
	 * @return Boundary
	 */
	public Boundary ensureBoundary(
	    Vector<StarCadMeshControl> controls,
	    StarCadMeshPipeline pipeline)
	{
		_printer.print("StarCadBoundary.getBoundary A");
		Boundary ccmpBoundary = this.hasBoundary(controls, pipeline);

		// Check that the Boundary being returned has the Region matching the pipeline
		Region ccmpRegion = this.getStarCadRegion().ensureRegion(pipeline);

		// Make sure the computed Region matches the Boundary being returned
		if(ccmpBoundary != null && ccmpRegion != ccmpBoundary.getRegion())
			throw new NeoException("StarCadBoundary.getBoundary() - "+"Region stored: "+
					ccmpBoundary.getRegion()+" does not match Region computed from pipeline: "
					+ccmpRegion);


		if(ccmpBoundary == null) {            
			/* 
			 * No Boundary yet for these controls and pipeline, a new Boundary must be
			 * created
			 */
			ccmpBoundary = (Boundary) ccmpRegion.getBoundaryManager().createEmptyBoundary();
			
			// The empty name is replaced below by this object's name.
			ccmpBoundary.setPresentationName("");
			
			/*
			 * Associate it with the given controls and pipeline
			 */
			addBoundary(controls, pipeline, ccmpBoundary);
		} 
        
		/*
		 * rename the boundary
		 */
		this.setPresentationName(ccmpBoundary, this.getObjectName());

		/*
		 * Sets-up the Boundary type
		 */
		StarCadBoundaryType scBoundaryType = this.getStarCadBoundaryType();
		// Runs on every call, for both existing and newly created boundaries.
		scBoundaryType.setupBoundaryType(ccmpBoundary);


		return ccmpBoundary;
	}

	public boolean isEmpty() {
		return false;
	}
    
    public Collection<Object> getChildren() {
        Vector<Object> keys = new Vector<Object>(super.getChildren());
        // The face manager is listed first, ahead of the inherited children.
        keys.add(0, this.getStarCadFaces());
        return keys;
    }
}
