/*
 * Base binding for the select-type screen. The constructor takes the root and four child views and
 * keeps three of them as public fields.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The select-type screen. Views come in id order: containerFragment, invitationCodeFragment,
 * mainLayout, qrScanningFragment.
 */
public abstract class BaseFragmentContainerBinding extends ViewDataBinding {

	public final ConstraintLayout rootLayout;

	public final LinearLayout buttonInvitation;

	public final LinearLayout buttonScan;

	public BaseFragmentContainerBinding(
		Object component,
		View view,
		int fieldCount,
		ConstraintLayout constraintLayout1,
		FrameLayout frameLayout1,
		LinearLayout linearLayout1,
		LinearLayout linearLayout2,
		LinearLayout linearLayout3
	) {
		super(component, view, fieldCount);
		rootLayout = constraintLayout1;
		// The first LinearLayout is the invitationCodeFragment view and the third is the
		// qrScanningFragment view, so the button field names do not match their ids.
		buttonInvitation = linearLayout1;
		buttonScan = linearLayout3;
	}
}
