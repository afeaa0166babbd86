// Stands in for the unserved androidx.databinding runtime: the DataBindingComponent interface the
// data-binding compiler generates for the app, with the one instance adapter the bindings call.
package androidx.databinding;

import app.binding.component.ClickTracker;

public interface DataBindingComponent {
    ClickTracker getAnalyticsAdapter();
}
