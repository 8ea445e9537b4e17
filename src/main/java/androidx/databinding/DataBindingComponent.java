/*
 * The binding-adapter component that the data-binding annotation processor would generate; the
 * app declares no binding adapters, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
