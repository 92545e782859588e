package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * A detail page. Views come in id order: tvDescription, tvTime, tvTitle.
 */
public abstract class BaseDetailBinding extends ViewDataBinding {

	public BaseDetailBinding(
		Object component,
		View view,
		int fieldCount,
		TextView textView1,
		TextView textView2,
		TextView textView3
	) {
		super(component, view, fieldCount);
	}
}
