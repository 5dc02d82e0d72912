// Stand-in for the data-binding class generated from the ad module's layout fb_native_temp.
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FbNativeTempBindingImpl extends ViewDataBinding {
    public FbNativeTempBindingImpl(BindingComponent bindingComponent, View root) {
    }
}
