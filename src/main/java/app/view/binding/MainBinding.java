/*
 * Concrete binding for the main layout. mapBindings fills seven slots: viewIdMap supplies slots 2
 * to 6, and slots 0 and 1 become the rootLayout and containerLayout fields here. The five mapped
 * views go to BaseMainBinding, which stores none of them, so callers reach only those two
 * RelativeLayouts through this class.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class MainBinding extends BaseMainBinding{

	public final RelativeLayout rootLayout;
	
	public final RelativeLayout containerLayout;
	
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Slots start at 2; slots 0 and 1 belong to the two RelativeLayout fields, which have no
		// entry in this table.
		viewIdMap.put(R.id.menuBarLayout, 2);
		viewIdMap.put(R.id.parent_view, 3);
		viewIdMap.put(R.id.container, 4);
		viewIdMap.put(R.id.frame_container, 5);
		viewIdMap.put(R.id.progressBarLayout, 6);
	}

    public long dirtyFlags = -1L;

	public MainBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
	}

	private MainBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
			, (FrameLayout) bindings[5]
			, (View) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
			, (RelativeLayout) bindings[6]
			);
		// Both casts run before setTag(null); a non-RelativeLayout view in either slot fails here
		// with ClassCastException.
		rootLayout = (RelativeLayout) bindings[0];
		rootLayout.setTag(null);
		containerLayout = (RelativeLayout) bindings[1];
		containerLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);

		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
}
