/*
 * A second FallbackStub implementation with no members, set apart only by its type.
 */
package html.spans;

public final class NoOpFallbackStub implements FallbackStub {
}
