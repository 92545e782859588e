package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class DashboardBinding extends BaseDashboardBinding{

    /**
     * Slot 0 is the ConstraintLayout root, which the base keeps as rootLayout; mapped ids use 1 to
     * 8.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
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
			l.k.c_2 component, View view) {
		// 9 slots so that index 8, container_fragment, is in range.
		this(component, view, ViewDataBinding.f(component, view, 9, viewIdMap));
	}

	private DashboardBinding(
			l.k.c_2 component, View view, Object[] bindings) {
		// Casts follow the base parameter order; each index must be the slot of the view that
		// parameter expects.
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
		// rootLayout is assigned in the base constructor, so it is set by this point.
		rootLayout.setTag(null);
		view.setTag(l.k.f.a.dataBinding, this);

		synchronized (this) {
			dirtyFlags = 1L;
		}
		h();
	}
	
	@Override
	public void a() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public boolean c() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
}
