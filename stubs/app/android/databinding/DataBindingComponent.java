// Stand-in for the data-binding runtime's android.databinding.DataBindingComponent (Android data binding,
// not served at the version the checked-in generated classes need). The app has no binding adapters
// with instance methods, so the component has nothing to hand out.
package android.databinding;

public interface DataBindingComponent {
}
