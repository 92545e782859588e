/*
 * Concrete binding for a layout holding a fragment container and two LinearLayout sections.
 * mapBindings fills slots 1 to 4 from viewIdMap plus slot 0. The private constructor passes them
 * to BaseFragmentContainerBinding, tags the root with the binding and requests a rebind. No
 * expressions are bound; dirtyFlags only records whether executeBindings has run since
 * construction.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class FragmentContainerBinding extends BaseFragmentContainerBinding{

    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.mainLayout, 1);
		viewIdMap.put(R.id.qrScanningFragment, 2);
		viewIdMap.put(R.id.invitationCodeFragment, 3);
		viewIdMap.put(R.id.container_fragment, 4);
	}

    public long dirtyFlags = -1L;

	public FragmentContainerBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
	}

	private FragmentContainerBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		// Argument order must match BaseFragmentContainerBinding's parameters. Slot 0 is cast to
		// ConstraintLayout, then slots 4, 3, 1 and 2 follow, so the LinearLayouts arrive as
		// invitationCodeFragment, mainLayout, qrScanningFragment.
		super(component, view, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (FrameLayout) bindings[4]
			, (LinearLayout) bindings[3]
			, (LinearLayout) bindings[1]
			, (LinearLayout) bindings[2]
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
