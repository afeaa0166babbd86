/*
 * Public state holder with no methods, built on ObservableModel: a loading flag, four
 * ObservableField slots and a GoalUiItem, all set directly by callers.
 */
package app.connection.viewmodel;

import app.evaluation.ui.GoalUiItem;

import app.list.ObservableModel;

import androidx.databinding.ObservableField;

public final class ConnectionStateViewModel extends ObservableModel {
    public boolean loading;
    public ObservableField titleField;
    public ObservableField subtitleField;
    public ObservableField statusField;
    public ObservableField messageField;
    public GoalUiItem actionHandler;
}
