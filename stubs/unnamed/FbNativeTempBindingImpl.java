// Stand-in for the data-binding class generated from the ad module's layout fb_native_temp.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FbNativeTempBindingImpl extends ViewDataBinding {
    public FbNativeTempBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
