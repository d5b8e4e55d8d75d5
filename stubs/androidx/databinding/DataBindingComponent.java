// Stands in for the AndroidX data-binding runtime (androidx.databinding), which no registry serves.
// Written for what this project's binding classes and mappers call.
package androidx.databinding;

/**
 * Marker for the component that binding classes receive and hand on. The project declares no
 * binding adapters, so the component carries nothing; callers pass it or {@code null}.
 */
public interface DataBindingComponent {
}
