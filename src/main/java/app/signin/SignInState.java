/*
 * Observable sign-in model holding the entered code (initially empty), guest step and verification
 * loading type.
 */
package app.signin;

import app.list.LoadingType;
import app.list.ObservableModel;

public final class SignInState extends ObservableModel {
    public String code = "";
    public GuestStep step;
    public LoadingType verification;
}
