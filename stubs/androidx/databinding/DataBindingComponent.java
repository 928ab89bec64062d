// Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime (no registry serves it here).
package androidx.databinding;

/** Holder of binding-adapter instances; this app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
