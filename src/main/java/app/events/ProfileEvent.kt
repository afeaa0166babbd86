package app.events

// UI events the profile preview posts to its observers.
enum class ProfileEvent {
    EDIT
}
