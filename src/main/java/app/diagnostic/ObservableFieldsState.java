package app.diagnostic;

import androidx.databinding.ObservableField;

import app.list.ObservableModel;

/**
 * Observable model grouping four data-binding fields: two counts starting at 0, text starting
 * empty and a flag starting false. Their values can change even though the field references are
 * final.
 */
public final class ObservableFieldsState extends ObservableModel {
    public final ObservableField count = new ObservableField<>(0);
    public final ObservableField lastCount = new ObservableField<>(0);
    public final ObservableField text = new ObservableField<>("");
    public final ObservableField flag = new ObservableField<>(false);
}
