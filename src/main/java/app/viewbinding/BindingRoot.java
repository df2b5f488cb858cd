package app.viewbinding;

/**
 * BindingRoot - The same view binding contract as {@link binding.BindingRoot}, under the name
 * this package's bindings import.
 */
public interface BindingRoot extends binding.BindingRoot {
}
