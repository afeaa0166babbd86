/*
 * Display contract for an article screen covering loading, content, error and cancellation, plus
 * checkbox interactions.
 */
package app.article4;

import app.callbacks2.CheckboxInteraction;

public interface ArticleView extends CheckboxInteraction {

    void cancel();

    void showArticle(ArticleContentModel article);

    void showError(String message);

    void showLoading();
}
