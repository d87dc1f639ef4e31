/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package registration.error;

public final class RegistrationException extends Exception {
  public RegistrationException(String message) {
    super(message);
  }

  public RegistrationException(String message, Exception e) {
    super(message, e);
  }
}
