package app.signup.validation;

/**
 * Built with no arguments by IndexedProviderFactory index 4; holds no state and no caller reads
 * anything from it.
 */
public final class FetchFieldValidationConfigurationAction {
}
