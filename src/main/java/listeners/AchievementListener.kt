package listeners

/**
 * Marks the screen that shows one achievement's details.
 */
interface AchievementListener
