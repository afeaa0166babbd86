package app.soltavio

/**
 * The screen that hosts the signal check list; bound to the list rows as their listener.
 */
interface ActivityHost
