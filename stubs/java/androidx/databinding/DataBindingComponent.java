/*
 * Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served by the registry).
 * The generated bindings only pass it on; this app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
