// Stand-in for the CAD program run in batch mode to update a model's geometry: it succeeds when the
// CAD file it is given exists and fails with an error code when it does not.
package standin;

import java.io.File;

import star.starcadbatch.common.StarCadBatchErrorCode;

public class CadBatch {

    public static StarCadBatchErrorCode update(String modelFile, boolean save) {
        boolean found = new File(modelFile).isFile();
        System.out.println("CAD batch update" + (save ? " and save" : "") + " of " + modelFile + ": "
            + (found ? "done" : "file not found"));
        return found ? StarCadBatchErrorCode.SUCCESS : StarCadBatchErrorCode.UNKNOWN_FAILURE;
    }
}
