/*
 * Concrete binding for the invitation code entry layout. mapBindings fills ten slots; slot 0
 * becomes the buttonLayout field. The other nine views, including two CardView buttons and the
 * custom edit text, go to BaseInviteCodeBinding. Construction tags the root with the binding, sets
 * dirtyFlags to 1 and requests a rebind. executeBindings only resets the flag, so all content
 * comes from the layout or from callers.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class InviteCodeBinding extends BaseInviteCodeBinding{

	public final RelativeLayout buttonLayout;
	
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// R.id.buttonLayout maps to slot 1, which is passed on as a LinearLayout, while the
		// buttonLayout field is filled from slot 0; the two are different slots.
		viewIdMap.put(R.id.buttonLayout, 1);
		viewIdMap.put(R.id.btnSubmit, 2);
		viewIdMap.put(R.id.tvSubmit, 3);
		viewIdMap.put(R.id.btnBack, 4);
		viewIdMap.put(R.id.tvBack, 5);
		viewIdMap.put(R.id.imgScanLogo, 6);
		viewIdMap.put(R.id.tvTitle1, 7);
		viewIdMap.put(R.id.tvTitleInvitationCode, 8);
		viewIdMap.put(R.id.etInvitationCode, 9);
	}

    public long dirtyFlags = -1L;

	public InviteCodeBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap));
	}

	private InviteCodeBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0
			, (androidx.cardview.widget.CardView) bindings[4]
			, (androidx.cardview.widget.CardView) bindings[2]
			, (LinearLayout) bindings[1]
			, (com.jalletia.psa.visitor.customview.InviteCodeEditText) bindings[9]
			, (ImageView) bindings[6]
			, (TextView) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[7]
			, (TextView) bindings[8]
			);
		buttonLayout = (RelativeLayout) bindings[0];
		buttonLayout.setTag(null);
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
