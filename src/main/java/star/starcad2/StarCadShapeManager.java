/*
 * A client-server manager whose managed type is StarCadShape, with inlineJournalSymbol returning
 * true.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadShapeManager extends ClientServerObjectManager<StarCadShape> {
	
	private static final String _thisClassNameTag = "StarCadShapeManager";
	
	public StarCadShapeManager(ClientServerObjectKey key) {
		super(key);
	}
	
	@Override
	public boolean inlineJournalSymbol() {
		return true;
	}
	
	/**
	 * Reports StarCadShape as the type this manager holds.
	 */
	public Class<? extends ClientServerObject> getManagedType() {
		return StarCadShape.class;
	}

}
