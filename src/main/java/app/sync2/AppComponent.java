package app.sync2;

/**
 * The value GlobalEventTracker starts with, before any event is emitted: a false flag that no
 * screen handles.
 */
public final class AppComponent extends FlagState {
    public static final AppComponent INSTANCE = new AppComponent();

    private AppComponent() {
        super(false);
    }
}
