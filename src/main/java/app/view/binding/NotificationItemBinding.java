/*
 * Concrete binding for one notification list item whose root is a CardView. mapBindings fills six
 * slots: slot 0 is the card, and slots 1 to 5 are the photo layout, two images and two texts from
 * viewIdMap. All six go to BaseNotificationItemBinding. The root is tagged with this binding so it
 * can be looked up again from the item view, and dirtyFlags tracks only whether executeBindings
 * has run.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class NotificationItemBinding extends BaseNotificationItemBinding{

    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.photoLayout, 1);
		viewIdMap.put(R.id.imgPhoto, 2);
		viewIdMap.put(R.id.imgNotiUnRead, 3);
		viewIdMap.put(R.id.tvTitle, 4);
		viewIdMap.put(R.id.tvDescription, 5);
	}

    public long dirtyFlags = -1L;

	public NotificationItemBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
	}

	private NotificationItemBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		// Images arrive as slot 3 (imgNotiUnRead) then slot 2 (imgPhoto), and texts as slot 5 then
		// slot 4, so the argument order is not slot order.
		super(component, view, 0
			, (androidx.cardview.widget.CardView) bindings[0]
			, (ImageView) bindings[3]
			, (ImageView) bindings[2]
			, (RelativeLayout) bindings[1]
			, (TextView) bindings[5]
			, (TextView) bindings[4]
			);
		rootLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);

		// Marked dirty before requestRebind() so hasPendingBindings() reports pending work from construction until executeBindings() clears
		// it.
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
