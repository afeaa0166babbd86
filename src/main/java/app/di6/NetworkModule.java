package app.di6;

/**
 * Module instance handed to the network provider factories; the bindings live in those factories,
 * so it has no members.
 */
public final class NetworkModule {
}
