package html.spans;

/**
 * Marker type of the fallbacks that carry no behaviour of their own.
 */
public interface FallbackStub {
}
