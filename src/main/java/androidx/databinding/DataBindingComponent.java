package androidx.databinding;

/** The app's binding component (generated form): no layout uses instance binding adapters. */
public interface DataBindingComponent {
}
