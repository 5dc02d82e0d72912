// Stand-in for AndroidX data binding's ViewDataBinding: the base type the binding mappers return.
package androidx.databinding;

public abstract class ViewDataBinding {
}
