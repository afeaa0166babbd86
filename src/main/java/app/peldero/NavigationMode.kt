package app.peldero

/**
 * Where the guided tour was opened from: the menu, or not from a particular place (N_A).
 */
enum class NavigationMode {
    N_A,
    MENU,
}
