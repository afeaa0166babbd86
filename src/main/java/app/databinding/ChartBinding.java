/*
 * Abstract base binding that holds a line chart with its title and subtitle views and passes zero
 * observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding extends ViewDataBinding {
	public static final int DEFAULT_FLAGS;

	public final LineChart chart;
	public final TextView subtitleView;
	public final TextView titleView;

	static {
		DEFAULT_FLAGS = 0;
	}

	public ChartBinding(Object bindingComponent, View root, LineChart chart, TextView titleView, TextView subtitleView) {
		// The third argument, 0, is the number of observable local fields; this base binding has
		// none.
		super(bindingComponent, root, 0);
		this.chart = chart;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
}
