/*
 * Checked exception with no message, shared through one static instance.
 */
package app.di3;

public final class EmptyFailureException extends Exception {
  public static final EmptyFailureException INSTANCE = new EmptyFailureException();
}
