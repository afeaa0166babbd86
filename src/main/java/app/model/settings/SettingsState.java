/*
 * Mutable settings state extending ObservableModel: a loading payload, a label, three flags and a
 * ChangePasswordEntity input, all public fields.
 */
package app.model.settings;

import app.list.LoadingType;
import app.list.ObservableModel;
import changepassword.ChangePasswordEntity;

public final class SettingsState extends ObservableModel {
    public LoadingType payload;
    public String label;
    public boolean isLoading;
    public boolean isEnabled;
    public boolean isVisible;
    public ChangePasswordEntity input;
}
