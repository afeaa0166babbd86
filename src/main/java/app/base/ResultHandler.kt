package app.base

/**
 * Marks a screen that shows results of type T itself, so navigation does not open it again on top.
 */
interface ResultHandler<T>
