/*
 * Base binding for one notification row. The constructor takes the root card and five inner views,
 * and keeps only the card as a field.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * A notification row: the root card, then imgNotiUnRead, imgPhoto, photoLayout, tvDescription,
 * tvTitle.
 */
public abstract class BaseNotificationItemBinding extends ViewDataBinding {

	public final CardView rootLayout;

	public BaseNotificationItemBinding(
		Object component,
		View view,
		int fieldCount,
		CardView cardView1,
		ImageView imageView1,
		ImageView imageView2,
		RelativeLayout relativeLayout1,
		TextView textView1,
		TextView textView2
	) {
		super(component, view, fieldCount);
		// The root card is the only view reachable through this base class.
		rootLayout = cardView1;
	}
}
