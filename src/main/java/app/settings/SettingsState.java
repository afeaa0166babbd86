/*
 * ObservableModel subclass holding a ForgotPasswordEntity and a LoadingType as public mutable
 * fields.
 */
package app.settings;

import app.auth2.ForgotPasswordEntity;
import app.list.LoadingType;
import app.list.ObservableModel;

public final class SettingsState extends ObservableModel {
    public ForgotPasswordEntity preferences;
    public LoadingType session;
}
