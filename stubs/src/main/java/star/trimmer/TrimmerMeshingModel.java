// Stand-in for STAR-CCM+: TrimmerMeshingModel.
package star.trimmer;

import star.base.neo.ClientServerObjectKey;
import star.common.Model;

public class TrimmerMeshingModel extends Model {

    public TrimmerMeshingModel(ClientServerObjectKey key) {
        super(key);
    }
}
