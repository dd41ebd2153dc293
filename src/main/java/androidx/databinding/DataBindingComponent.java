package androidx.databinding;

/**
 * The component that the binding classes take in their constructors. The app declares no binding
 * adapters with instance methods, so it has no getters.
 */
public interface DataBindingComponent {
}
