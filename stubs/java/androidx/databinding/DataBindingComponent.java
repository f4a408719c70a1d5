// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by Maven Central): the component handed to bindings; the project's binding adapters are all static, so it
// has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
