/*
 * Base binding for a record-list screen. The constructor hands component, view and field count to
 * ViewDataBinding, then keeps only the root ConstraintLayout; the frame, list, refresh layout and
 * text views are taken but not stored.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A record list: the root, then container_fragment, mainLayout, recyclerView, swipeRefreshLayout,
 * tvNoRecord, tvTitle.
 */
public abstract class BaseRecordListBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public BaseRecordListBinding(
		Object component,
		View view,
		int fieldCount,
		ConstraintLayout constraintLayout1,
		FrameLayout frameLayout1,
		LinearLayout linearLayout1,
		RecyclerView recyclerView1,
		SwipeRefreshLayout swipeRefreshLayout1,
		TextView textView1,
		TextView textView2
	) {
		super(component, view, fieldCount);
		// rootLayout is the first view argument, the screen's root.
		rootLayout = constraintLayout1;
	}
}
