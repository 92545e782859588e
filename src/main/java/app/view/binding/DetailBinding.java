package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class DetailBinding extends BaseDetailBinding{

	public final ScrollView scrollView;
	
    /**
     * Only the three text views are mapped; the ScrollView root uses slot 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.tvTitle, 1);
		viewIdMap.put(R.id.tvTime, 2);
		viewIdMap.put(R.id.tvDescription, 3);
	}

    public long dirtyFlags = -1L;

	public DetailBinding(
			l.k.c_2 component, View view) {
		// 4 slots: the root plus the three mapped ids.
		this(component, view, ViewDataBinding.f(component, view, 4, viewIdMap));
	}

	private DetailBinding(
			l.k.c_2 component, View view, Object[] bindings) {
		// Slots are passed in reverse, 3, 2, 1, to match the order the base constructor takes
		// them.
		super(component, view, 0
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			);
		scrollView = (ScrollView) bindings[0];
		scrollView.setTag(null);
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
