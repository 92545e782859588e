/*
 * Concrete binding for the settings layout. mapBindings fills fourteen slots: thirteen from
 * viewIdMap, plus slot 0 for the FrameLayout rootLayout field. The private constructor reorders
 * them into BaseSettingsBinding's thirteen parameters. After tagging the root and setting
 * dirtyFlags to 1 it requests a rebind, and executeBindings then clears the flag without binding
 * any values.
 */
package app.view.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalletia.psa.visitor.R;

public class SettingsBinding extends BaseSettingsBinding{

	public final FrameLayout rootLayout;
	
    public static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Traced: tvSeosID is slot 4, passed twelfth as textView7 and stored as seosIdText;
		// tvAppInstallationDate is slot 5, passed as textView3 into installationDateText.
		viewIdMap.put(R.id.infoView, 1);
		viewIdMap.put(R.id.tvMeetingInfoTitle, 2);
		viewIdMap.put(R.id.tvMeetingInfoDivider, 3);
		viewIdMap.put(R.id.tvSeosID, 4);
		viewIdMap.put(R.id.tvAppInstallationDate, 5);
		viewIdMap.put(R.id.tvCardNumber, 6);
		viewIdMap.put(R.id.tvOrigoVersion, 7);
		viewIdMap.put(R.id.btn_advance_settings, 8);
		viewIdMap.put(R.id.btnClose, 9);
		viewIdMap.put(R.id.settingView, 10);
		viewIdMap.put(R.id.cbTwistAndGo, 11);
		viewIdMap.put(R.id.tvTitle, 12);
		viewIdMap.put(R.id.ivClose, 13);
	}

    public long dirtyFlags = -1L;

	public SettingsBinding(
			DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 14, null, viewIdMap));
	}

	private SettingsBinding(
			DataBindingComponent component, View view, Object[] bindings) {
		// Slots 3, 2, 7 and 12 are passed as the divider view and three TextViews that the base
		// class does not store.
		super(component, view, 0
			, (TextView) bindings[8]
			, (TextView) bindings[9]
			, (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
			, (LinearLayout) bindings[1]
			, (ImageView) bindings[13]
			, (LinearLayout) bindings[10]
			, (TextView) bindings[5]
			, (TextView) bindings[6]
			, (View) bindings[3]
			, (TextView) bindings[2]
			, (TextView) bindings[7]
			, (TextView) bindings[4]
			, (TextView) bindings[12]
			);
		rootLayout = (FrameLayout) bindings[0];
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
