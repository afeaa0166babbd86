/*
 * Enumerates the kinds of content; the no-argument constructor does nothing.
 */
package app.article;

public enum ContentKind {
    Article,
    Video,
    Faq;

    ContentKind() {
    }
}
