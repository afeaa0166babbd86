/*
 * Binding for a line chart layout with two text labels. It has no variables and nothing to
 * compute, so a refresh only sets one dirty bit and then clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

public final class LineChartBinding extends ChartBinding {
	// view id -> binding index
	public static final SparseIntArray sViewsWithIds;

	static {
		// Four views are found by id and fill slots 1 to 4 of the bindings array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.chart, 1);
		sViewsWithIds.put(R.id.titleText2, 2);
		sViewsWithIds.put(R.id.startLabel, 3);
		sViewsWithIds.put(R.id.endLabel, 4);
	}

	public long mDirtyFlags;

	public LineChartBinding(Object bindingComponent, View root, LineChart chart, TextView firstText,
			TextView secondText) {
		super(bindingComponent, root, chart, firstText, secondText);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// No objects are observed, so no field change ever asks for a rebind.
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		// Accepts any variable id without storing it.
		return true;
	}
}
