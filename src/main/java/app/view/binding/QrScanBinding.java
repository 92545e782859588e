/*
 * Concrete binding for the QR scanning layout. mapBindings fills six slots; slot 0 becomes the
 * rootLayout RelativeLayout field. The back CardView, logo, ZXing scanner view and two texts go to
 * BaseQrScanBinding. The binding tags the root with itself and requests a rebind, but
 * executeBindings only clears dirtyFlags.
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrScanBinding extends BaseQrScanBinding{

	public final RelativeLayout rootLayout;
	
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		viewIdMap.put(R.id.imgScanLogo, 1);
		viewIdMap.put(R.id.tvTitle, 2);
		viewIdMap.put(R.id.btnBack, 3);
		viewIdMap.put(R.id.tvBack, 4);
		viewIdMap.put(R.id.mScannerView, 5);
	}

    public long dirtyFlags = -1L;

	public QrScanBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIdMap));
	}

	private QrScanBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		// Slot 5 must be a ZXingScannerView from the barcode scanner library; the cast fails if
		// the layout puts another view type under mScannerView.
		super(component, view, 0
			, (androidx.cardview.widget.CardView) bindings[3]
			, (ImageView) bindings[1]
			, (ZXingScannerView) bindings[5]
			, (TextView) bindings[4]
			, (TextView) bindings[2]
			);
		rootLayout = (RelativeLayout) bindings[0];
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
