/*
 * Concrete binding for the splash layout. mapBindings fills three slots: slot 0 becomes the
 * splashLayout field, and slots 1 and 2, from viewIdMap, go to BaseSplashBinding, which keeps
 * neither. Construction tags the root view with the binding and requests a rebind; executeBindings
 * only resets dirtyFlags.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class SplashBinding extends BaseSplashBinding{

	public final RelativeLayout splashLayout;
	
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// R.id.splashLayout maps to slot 1, passed as the base RelativeLayout, while the
		// splashLayout field comes from slot 0.
		viewIdMap.put(R.id.splashLayout, 1);
		viewIdMap.put(R.id.imgLogo, 2);
	}

    /**
     * Starts with every bit set; the constructor lowers it to 1 before requestRebind() runs.
     */
    public long dirtyFlags = -1L;

	public SplashBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewIdMap));
	}

	private SplashBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (ImageView) bindings[2]
			, (RelativeLayout) bindings[1]
			);
		splashLayout = (RelativeLayout) bindings[0];
		splashLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);

		// Set under the same lock that executeBindings() and hasPendingBindings() use.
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

	/**
	 * Any nonzero value counts as pending, so both the initial -1 and the constructor's 1 report
	 * true until executeBindings runs.
	 */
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
