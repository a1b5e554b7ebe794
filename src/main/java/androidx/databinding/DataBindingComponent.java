package androidx.databinding;

/**
 * Generated per app by the data-binding compiler (it collects the app's @BindingAdapter owners);
 * the runtime AAR only references it. The app has no instance binding adapters: empty.
 */
public interface DataBindingComponent {
}
