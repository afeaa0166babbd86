/*
 * Empty AbstractState subtype with no fields or behaviour of its own.
 */
package app.cyroren.sdk;

public final class FallbackState extends AbstractState {}
