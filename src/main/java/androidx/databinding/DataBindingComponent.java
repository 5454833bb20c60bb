package androidx.databinding;

/**
 * Generated into each app by data binding and not shipped by databinding-runtime: one getter per
 * class holding non-static @BindingAdapter methods. This app's binding adapters are static, so it
 * is empty.
 */
public interface DataBindingComponent {
}
