/*
 * Manages the collection of mesh pipelines, reporting StarCadMeshPipeline as its managed type and
 * returning true from inlineJournalSymbol.
 */
package star.starcad2;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class StarCadMeshPipelineManager extends ClientServerObjectManager<StarCadMeshPipeline> {

    private static final String _thisClassNameTag =
            "StarCadMeshPipelineManager";

    public StarCadMeshPipelineManager(ClientServerObjectKey objKey) {
        super(objKey);
    }

    public boolean inlineJournalSymbol() {
        return true;
    }

    public Class<? extends ClientServerObject> getManagedType() {
        return StarCadMeshPipeline.class;
    }

}
