/*
 * Concrete binding for a detail layout whose root is a ScrollView. mapBindings fills a four-slot
 * array; slots 1 to 3 come from viewIdMap, and slot 0 becomes the scrollView field. The three text
 * views go to BaseDetailBinding in reverse slot order. After construction the binding stays
 * pending until executeBindings clears dirtyFlags.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class DetailBinding extends BaseDetailBinding{

	public final ScrollView scrollView;
	
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.tvTitle, 1);
		viewIdMap.put(R.id.tvTime, 2);
		viewIdMap.put(R.id.tvDescription, 3);
	}

    public long dirtyFlags = -1L;

	public DetailBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIdMap));
	}

	private DetailBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			);
		// Slot 0 has no viewIdMap entry; a view of another type there makes this cast throw
		// ClassCastException.
		scrollView = (ScrollView) bindings[0];
		scrollView.setTag(null);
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
