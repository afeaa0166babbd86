package app.account.coroutine;

/**
 * Built with no arguments by IndexedProviderFactory index 0; holds no state and no caller reads
 * anything from it.
 */
public final class AchievementProgressUseCase {
}
