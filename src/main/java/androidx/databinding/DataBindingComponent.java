package androidx.databinding;

/** Data binding's generated component interface: no module declares instance binding adapters. */
public interface DataBindingComponent {
}
