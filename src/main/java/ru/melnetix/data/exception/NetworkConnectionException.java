package ru.melnetix.data.exception;

/**
 * Exception thrown by the application when there is a network connection exception.
 */
public class NetworkConnectionException extends Exception {

  public NetworkConnectionException() {
    super();
  }

  /**
   * Keeps the underlying failure as the cause for logging and stack traces.
   */
  public NetworkConnectionException(final Throwable cause) {
    super(cause);
  }
}
