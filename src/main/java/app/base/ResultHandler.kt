package app.base

/**
 * Marks a screen that shows results itself, so navigation does not open another screen on top.
 */
interface ResultHandler
