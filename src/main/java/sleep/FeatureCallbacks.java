/*
 * Extends FeatureListener without adding methods, so implementers supply its two callbacks.
 */
package sleep;

public interface FeatureCallbacks extends FeatureListener {

}
