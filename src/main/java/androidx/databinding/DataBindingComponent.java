package androidx.databinding;

/**
 * What the data binding compiler generates for the app: the component through which bindings would
 * reach instance binding adapters. Every adapter in this app is a static function, so it has no
 * members.
 */
public interface DataBindingComponent {
}
