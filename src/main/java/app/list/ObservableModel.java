/*
 * Abstract BaseObservable subtype adding no members; subclasses get data-binding change
 * notification from BaseObservable.
 */
package app.list;

import androidx.databinding.BaseObservable;

public abstract class ObservableModel extends BaseObservable {
}
