/*
 * Abstract base for the main layout binding: its constructor takes five views from the subclass,
 * hands only the component, root view and field count to ViewDataBinding, and keeps none of the
 * views in fields.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseMainBinding extends ViewDataBinding {

	public BaseMainBinding(
		Object component,
		View view,
		int fieldCount,
		androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout1,
		FrameLayout frameLayout1,
		View view1,
		androidx.constraintlayout.widget.ConstraintLayout constraintLayout1,
		RelativeLayout relativeLayout1
	) {
		super(component, view, fieldCount);
	}
}
