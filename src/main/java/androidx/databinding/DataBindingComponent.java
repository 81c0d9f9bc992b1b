package androidx.databinding;

/**
 * The bindings call only static binding adapters, so the component supplies none.
 */
public interface DataBindingComponent {
}
