package app.util;

import app.injection.BaseException;

/**
 * A {@link BaseException} with an error message.
 */
public class ProviderException extends BaseException {
  /**
   * The message is passed to BaseException unchanged; no cause is attached.
   */
  public ProviderException(String message){
    super(message);
  }
}
