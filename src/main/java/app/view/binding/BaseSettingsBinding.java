/*
 * Abstract holder for the settings screen's views, layered on the data binding base class. The
 * subclass passes thirteen views. Nine are stored in public final fields: the two buttons, the
 * check box, two layouts, the close image and three info texts. view1, textView5, textView6 and
 * textView8 are taken but dropped.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingsBinding extends ViewDataBinding {

	public final TextView advancedSettingsButton;

	public final TextView closeButton;

	public final AppCompatCheckBox twistAndGoCheckBox;

	public final LinearLayout infoLayout;

	public final ImageView closeImage;

	public final LinearLayout settingLayout;

	public final TextView seosIdText;

	public final TextView installationDateText;

	public final TextView cardNumberText;

	/**
	 * Views come in id order: tvAppInstallationDate is textView3, tvCardNumber textView4 and
	 * tvSeosID textView7. Reordering the parameters quietly changes which view each field holds.
	 */
	public BaseSettingsBinding(
		Object component,
		View view,
		int fieldCount,
		TextView textView1,
		TextView textView2,
		AppCompatCheckBox appCompatCheckBox1,
		LinearLayout linearLayout1,
		ImageView imageView1,
		LinearLayout linearLayout2,
		TextView textView3,
		TextView textView4,
		View view1,
		TextView textView5,
		TextView textView6,
		TextView textView7,
		TextView textView8
	) {
		// Java requires this call before any field assignment; the base keeps the root view and
		// component, and each final field below is then set exactly once.
		super(component, view, fieldCount);

		advancedSettingsButton = textView1;
		closeButton = textView2;
		twistAndGoCheckBox = appCompatCheckBox1;
		infoLayout = linearLayout1;
		closeImage = imageView1;
		settingLayout = linearLayout2;
		seosIdText = textView7;
		installationDateText = textView3;
		cardNumberText = textView4;
	}
}
