/*
 * Single-method callback that hands a FaqArticleClick to its implementer.
 */
package app.callbacks2;

public interface ResultCallback {

    void onResult(final FaqArticleClick article);
}
