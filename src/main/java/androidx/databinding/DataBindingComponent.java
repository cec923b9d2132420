package androidx.databinding;

/**
 * The binding-adapter component type the runtime names (the build normally generates it); the
 * app's layouts use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
