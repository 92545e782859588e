/*
 * Concrete binding for the dashboard layout. The public constructor has
 * ViewDataBinding.mapBindings walk the root view and fill a nine-slot array using viewIdMap. The
 * private constructor casts each slot and hands it to BaseDashboardBinding in parameter order. It
 * then tags the root view with itself, marks itself dirty and asks for a rebind; executeBindings
 * only clears the flag, so no values are bound.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class DashboardBinding extends BaseDashboardBinding{

    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Each id maps to its slot in the bindings array. For example, tvCardStatus goes to slot
		// 7, which is cast to TextView and passed as textView1, so it ends up in cardStatusText.
		viewIdMap.put(R.id.mainLayout, 1);
		viewIdMap.put(R.id.swipeRefreshLayout, 2);
		viewIdMap.put(R.id.tvPullDownToUpdateCard, 3);
		viewIdMap.put(R.id.imgInfoMobileAccessCard, 4);
		viewIdMap.put(R.id.imgLogo, 5);
		viewIdMap.put(R.id.tvTextStatus, 6);
		viewIdMap.put(R.id.tvCardStatus, 7);
		viewIdMap.put(R.id.container_fragment, 8);
	}

    public long dirtyFlags = -1L;

	public DashboardBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, viewIdMap));
	}

	private DashboardBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (FrameLayout) bindings[8]
			, (ImageView) bindings[4]
			, (ImageView) bindings[5]
			, (LinearLayout) bindings[1]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
			, (TextView) bindings[7]
			, (TextView) bindings[3]
			, (TextView) bindings[6]
			);
		rootLayout.setTag(null);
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
