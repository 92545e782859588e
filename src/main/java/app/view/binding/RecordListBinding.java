/*
 * Concrete binding for a refreshable list layout. mapBindings fills slots 1 to 6 from viewIdMap
 * plus slot 0. The private constructor passes them to BaseRecordListBinding, cast to
 * ConstraintLayout, FrameLayout, LinearLayout, RecyclerView, SwipeRefreshLayout and two TextViews.
 * It then clears the tag on the inherited rootLayout, stores itself on the root view and requests
 * a rebind.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class RecordListBinding extends BaseRecordListBinding{

    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// For example, tvNoRecord maps to slot 5, which is passed as the first TextView argument,
		// ahead of tvTitle from slot 2.
		viewIdMap.put(R.id.mainLayout, 1);
		viewIdMap.put(R.id.tvTitle, 2);
		viewIdMap.put(R.id.swipeRefreshLayout, 3);
		viewIdMap.put(R.id.recyclerView, 4);
		viewIdMap.put(R.id.tvNoRecord, 5);
		viewIdMap.put(R.id.container_fragment, 6);
	}

    public long dirtyFlags = -1L;

	public RecordListBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIdMap));
	}

	private RecordListBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (FrameLayout) bindings[6]
			, (LinearLayout) bindings[1]
			, (androidx.recyclerview.widget.RecyclerView) bindings[4]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
			, (TextView) bindings[5]
			, (TextView) bindings[2]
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
