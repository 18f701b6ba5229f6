package star.starcadbatch.common;

/**
 * The error codes of the CAD batch program by number (superseded by StarCadBatchErrorCode).
 */
@Deprecated
public class StarCadBatchErrors {

  public enum ErrorCode { SUCCESS, UNKNOWN_FAILURE }

  private static StarCadBatchErrors _singleton = new StarCadBatchErrors();

  public static StarCadBatchErrors getSingleton() {
    return _singleton;
  }

  public ErrorCode getErrorCode(int errorNumber) {
    return ErrorCode.valueOf(StarCadBatchErrorCode.getEnum(errorNumber).name());
  }

  public int getErrorNumber(ErrorCode errorCode) {
    return StarCadBatchErrorCode.valueOf(errorCode.name()).getValue();
  }
}
