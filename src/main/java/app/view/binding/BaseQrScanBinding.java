/*
 * Base binding for the QR-scan screen. The constructor takes five views and keeps the back card
 * and the scanner view as fields.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The QR-scan screen. Views come in id order: btnBack, imgScanLogo, mScannerView, tvBack, tvTitle.
 */
public abstract class BaseQrScanBinding extends ViewDataBinding {

	public final CardView btnClose;

	public final ZXingScannerView zxQrScanner;

	public BaseQrScanBinding(
		Object component,
		View view,
		int fieldCount,
		CardView cardView1,
		ImageView imageView1,
		ZXingScannerView zXingScannerView1,
		TextView textView1,
		TextView textView2
	) {
		super(component, view, fieldCount);
		// btnClose holds the btnBack card, and zxQrScanner holds the mScannerView scanner.
		btnClose = cardView1;
		zxQrScanner = zXingScannerView1;
	}
}
