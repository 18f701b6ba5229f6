/*
 * A client-server manager whose managed type is StarCadSensor, with inlineJournalSymbol returning
 * true.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadSensorManager extends ClientServerObjectManager<StarCadSensor> {

    private static final String _thisClassNameTag = "StarCadSensorManager";
    
    public StarCadSensorManager(ClientServerObjectKey key) {
        super(key);
    }
	
    @Override
	public boolean inlineJournalSymbol() {
		return true;
	}
	
	/**
	 * Reports StarCadSensor as the type this manager holds.
	 */
	public Class<? extends ClientServerObject> getManagedType() {
		return StarCadSensor.class;
	}

}
