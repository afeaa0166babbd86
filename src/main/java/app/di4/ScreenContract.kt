package app.di4

/**
 * Marks a screen whose injected fields are filled when it is created (see InjectingActivityCallbacks
 * and FragmentLifecycleCallbacks).
 */
interface ScreenContract
