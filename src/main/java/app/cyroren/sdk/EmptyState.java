/*
 * AbstractState subtype with no fields, exposed through a shared INSTANCE.
 */
package app.cyroren.sdk;

public final class EmptyState extends AbstractState {

  public static final EmptyState INSTANCE = new EmptyState();
}
