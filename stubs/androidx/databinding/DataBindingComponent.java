// Stand-in for the data-binding runtime (androidx.databinding, not served by a registry): the component
// a binding is created with. The app sets none.
package androidx.databinding;

public interface DataBindingComponent {
}
