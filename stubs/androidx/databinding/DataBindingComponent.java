// Stands in for the unserved androidx.databinding runtime's DataBindingComponent. The runtime ships it
// empty; the app's generated one adds a getter per instance adapter (getAnalyticsAdapter(), returning
// app.binding.component.ClickTracker), which goes here once ClickTracker and what it needs build.
package androidx.databinding;

public interface DataBindingComponent {
  app.binding.component.ClickTracker getAnalyticsAdapter();
}
