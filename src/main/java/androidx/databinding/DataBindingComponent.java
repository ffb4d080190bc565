package androidx.databinding;

/**
 * The binding component interface the data-binding compiler generates for the app. The app's
 * layouts use no instance binding adapters, so it declares no getters; bindings are created with
 * the default component (null unless DataBindingUtil.setDefaultComponent is called).
 */
public interface DataBindingComponent {
}
