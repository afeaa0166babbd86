/*
 * Declares an empty final class with no fields or methods.
 */
package app.di6;

public final class DatabaseModule {
}
