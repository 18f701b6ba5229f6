package star.starcad2;

import java.util.Collection;
import java.util.Vector;

import star.base.neo.ClientServerObjectKey;

//------------------------------------------------------------------------
//!
// \class StarCadVolumetricControl
// \brief This class implements VolumetricControl element for StarCad
//
// See StarCadMeshControl
//
//!
//------------------------------------------------------------------------

public class StarCadVolumetricControl extends StarCadMeshControl
{
	//----------------------------------------------------------------------
	// tags
	//----------------------------------------------------------------------
	/** tag for shape Manager */
	private static final String _shapesTag = "shapes";

	private static final String _meshSizeTag = "meshSize";

	private static final String _isAbsoluteTag = "isAbsolute";

	//----------------------------------------------------------------------
	// constructor
	//----------------------------------------------------------------------

	public StarCadVolumetricControl (ClientServerObjectKey key)
	{
		super(key);
	}


	//----------------------------------------------------------------------
	// shapes
	//----------------------------------------------------------------------

	public StarCadShapeManager getStarCadShapes ()
	{
		return (StarCadShapeManager) getClientServerObject(_shapesTag);
	}


	//---------------------------------------------------------------------
	// utility functions
	//---------------------------------------------------------------------

	/**
	 * Is the child set empty?
	 * \return Always false.
	 */
	public boolean isEmpty()
	{
		// This reports non-empty even with no shapes or base children, because getChildren always
		// adds the shape manager entry.
		return false;
	}


	/**
	 * The StarCad children of this.
	 * \return A collection with the shape manager first, followed by the
	 *  children of the base class.
	 */
	@Override
	public Collection<Object> getChildren()
	{
		// The base children are copied so that inserting at the front leaves the base collection
		// unchanged.
		Vector<Object> keys = new Vector<>(super.getChildren());

		// The shape manager always comes first, ahead of the base class children.
		keys.add(0, getStarCadShapes());

		return keys;
	}

	public RelativeOrAbsoluteValue getMeshSize()
	{
		return getRelativeOrAbsoluteValue(_meshSizeTag);
	}

	public boolean getIsAbsolute()
	{
		// The flag is taken from the mesh size value, not from a separately stored flag.
		return getMeshSize().getIsAbsolute();
	}
}
