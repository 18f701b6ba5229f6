package star.starcadbatch.common;

/**
 * Result of a geometry update run by the CAD batch program; the value is the
 * status that the batch run answers.
 */
public enum StarCadBatchErrorCode {

  SUCCESS(0, "Success"),
  UNKNOWN_FAILURE(1, "Unknown failure");

  private final int value;
  private final String message;

  StarCadBatchErrorCode(int value, String message) {
    this.value = value;
    this.message = message;
  }

  public int getValue() { return value; }

  public String getMessage() { return message; }

  public static StarCadBatchErrorCode getEnum(int value) {
    for (StarCadBatchErrorCode code : values()) {
      if (code.value == value)
        return code;
    }
    return UNKNOWN_FAILURE;
  }
}
