// Stand-in for the class the Android build generates for data binding: the app defines no
// binding adapters, so the component has no members.
package android.databinding;

public interface DataBindingComponent {
}
