package app.account.coroutine;

import dagger.internal.Factory;

public abstract class ProviderFactories {
    /**
     * Index 0 builds AchievementProgressUseCase and index 1 builds DatePickerTarget.
     */
    public static final IndexedProviderFactory firstFactory = new IndexedProviderFactory(0);
    public static final IndexedProviderFactory secondFactory = new IndexedProviderFactory(1);

    /**
     * The create-account actions need no dependencies; each get() builds a new one.
     */
    public static final Factory<CreateEmptyUserAction> createEmptyUserActionFactory = CreateEmptyUserAction::new;
    public static final Factory<UpdateUserProfileFieldAction> updateUserProfileFieldActionFactory = UpdateUserProfileFieldAction::new;
}
