/*
 * Checked exception with no message, shared through one static instance.
 */
package app.di3;

public final class EmptyNotFoundException extends Exception {
  public static final EmptyNotFoundException INSTANCE = new EmptyNotFoundException();
}
