/*
 * Abstract holder for the dashboard layout's views, built on the data binding base class. A
 * subclass maps the inflated layout to a view array and passes nine views in a fixed order. Five
 * of them are kept in public final fields; the FrameLayout, second ImageView, LinearLayout and
 * third TextView are accepted but not stored.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseDashboardBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public final ImageView cardInfoImage;

	public final SwipeRefreshLayout swipeRefreshLayout;

	public final TextView cardStatusText;

	public final TextView pullDownHintText;

	/**
	 * Fields are filled by parameter position. For example, imageView1 becomes cardInfoImage and
	 * textView2 becomes pullDownHintText, so the argument order in subclasses decides which view each
	 * field holds.
	 */
	public BaseDashboardBinding(
		Object component,
		View view,
		int fieldCount,
		androidx.constraintlayout.widget.ConstraintLayout constraintLayout1,
		FrameLayout frameLayout1,
		ImageView imageView1,
		ImageView imageView2,
		android.widget.LinearLayout linearLayout1,
		androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout1,
		android.widget.TextView textView1,
		android.widget.TextView textView2,
		android.widget.TextView textView3
	) {
		// fieldCount sets how many observable fields the base class tracks; the subclass shown
		// here passes 0.
		super(component, view, fieldCount);

		rootLayout = constraintLayout1;
		cardInfoImage = imageView1;
		swipeRefreshLayout = swipeRefreshLayout1;
		cardStatusText = textView1;
		pullDownHintText = textView2;
	}
}
