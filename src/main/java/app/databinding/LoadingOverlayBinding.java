/*
 * Holds the root layout and the circular progress indicator of a loading overlay. It has no
 * variables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galrario.features.common.CircularProgressBar;

public abstract class LoadingOverlayBinding extends ViewDataBinding {

	public static final int DEFAULT_ID = 0;

	// views
  public final CircularProgressBar loadingIndicator;
  public final ConstraintLayout rootLayout;

	public LoadingOverlayBinding(Object bindingComponent, View root,
			ConstraintLayout rootLayout, CircularProgressBar loadingIndicator) {
		// Zero observable slots are reserved, since nothing here is observed.
		super(bindingComponent, root, 0);
		this.rootLayout = rootLayout;
		this.loadingIndicator = loadingIndicator;
	}
}
