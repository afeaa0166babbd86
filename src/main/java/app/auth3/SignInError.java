/*
 * Each constant is a separate fieldless instance, so reference identity is the only thing telling
 * them apart; a newly built SignInError would match none of them.
 */
package app.auth3;

/**
 * Sign-in and sign-out failures passed to ResultCallback.onFailure; compare by identity.
 */
public final class SignInError extends AuthState {
    public static final SignInError AcquireTokenFailed = new SignInError();
    public static final SignInError TokenEmpty = new SignInError();
    public static final SignInError NoCurrentAccount = new SignInError();
    public static final SignInError SignOutFailed = new SignInError();
    public static final SignInError signOutUnavailable = new SignInError();
    public static final SignInError noActivity = new SignInError();
    public static final SignInError clientError = new SignInError();
}
