package androidx.databinding;

/**
 * The component that data binding hands to bindings made with one. The app's layouts use no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
