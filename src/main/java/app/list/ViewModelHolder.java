/*
 * ActionResult that keeps the ObservableModel passed to its constructor in a final field.
 */
package app.list;

public final class ViewModelHolder extends ActionResult {
    public final ObservableModel model;

    public ViewModelHolder(ObservableModel model) {
        this.model = model;
    }
}
