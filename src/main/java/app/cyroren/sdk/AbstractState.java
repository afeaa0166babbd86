/*
 * Serializable base type that EmptyState and FallbackState both extend.
 */
package app.cyroren.sdk;

import java.io.Serializable;

public abstract class AbstractState implements Serializable {}
