// Stand-in for the data-binding runtime (androidx.databinding): turns an inflated layout into its binding.
// The app's own build supplies the implementation, DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
