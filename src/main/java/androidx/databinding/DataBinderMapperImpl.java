/*
 * Turns a layout resource id into the binding object for a view inflated from that layout.
 * getDataBinder checks the id against six layouts in turn and builds the matching binding over the
 * given component and view.
 */
package androidx.databinding;

import android.view.View;

import com.jalletia.psa.visitor.R;

import app.view.binding.DashboardBinding;
import app.view.binding.FragmentContainerBinding;
import app.view.binding.InviteCodeBinding;
import app.view.binding.QrScanBinding;
import app.view.binding.SettingsBinding;
import app.view.binding.SplashBinding;

/**
 * The layout-to-binding table a data-binding build generates for this app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The pairing comes from this table, not from matching names: fragment_mobile_pass_info
        // yields SettingsBinding and fragment_select_type yields FragmentContainerBinding.
        if (layoutId == R.layout.fragment_mobile_pass_info) {
            return new SettingsBinding(component, view);
        } else if (layoutId == R.layout.fragment_mobile_access) {
            return new DashboardBinding(component, view);
        } else if (layoutId == R.layout.fragment_select_type) {
            return new FragmentContainerBinding(component, view);
        } else if (layoutId == R.layout.fragment_enter_invitation_code) {
            return new InviteCodeBinding(component, view);
        } else if (layoutId == R.layout.fragment_scan_qr) {
            return new QrScanBinding(component, view);
        } else if (layoutId == R.layout.activity_splash) {
            return new SplashBinding(component, view);
        }
        // Any other id gets null, so callers must handle a layout that is not listed here.
        return null;
    }
}
