// Stand-in for the androidx data binding runtime, which no registry here serves.
package androidx.databinding;

/**
 * Holder of the binding adapters that need an instance. The project's layouts use none, so it
 * declares nothing; the bindings only pass it along.
 */
public interface DataBindingComponent {
}
