/*
 * Base binding for the invitation-code screen. The constructor passes component, view and field
 * count to ViewDataBinding, takes nine views, and keeps three of them as public fields.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.customview.InviteCodeEditText;

/**
 * The invitation-code screen. Views come in id order: btnBack, btnSubmit, buttonLayout,
 * etInvitationCode, imgScanLogo, tvBack, tvSubmit, tvTitle1, tvTitleInvitationCode.
 */
public abstract class BaseInviteCodeBinding extends ViewDataBinding {

	public final CardView btnClose;

	public final InviteCodeEditText etInvitationCode;

	public final TextView tvEnter;

	public BaseInviteCodeBinding(
		Object component,
		View view,
		int fieldCount,
		CardView cardView1,
		CardView cardView2,
		LinearLayout linearLayout1,
		InviteCodeEditText inviteCodeEditText1,
		ImageView imageView1,
		TextView textView1,
		TextView textView2,
		TextView textView3,
		TextView textView4
	) {
		super(component, view, fieldCount);
		// btnClose holds the first card, which is the btnBack view.
		btnClose = cardView1;
		etInvitationCode = inviteCodeEditText1;
		// tvEnter holds the second text view, tvSubmit, and the code field is the single
		// InviteCodeEditText.
		tvEnter = textView2;
	}
}
