/*
 * Abstract base for the splash binding; it accepts the logo ImageView and a RelativeLayout but
 * passes only the component, root and field count to ViewDataBinding.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseSplashBinding extends ViewDataBinding {

	public BaseSplashBinding(
		Object component,
		View view,
		int fieldCount,
		ImageView imageView1,
		RelativeLayout relativeLayout1
	) {
		super(component, view, fieldCount);
	}
}
