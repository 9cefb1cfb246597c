/*
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding), which no
 * registry here serves: the per-app set of binding adapters; the app's bindings need none.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
