// Stand-in for the data-binding class generated from the ad module's layout am_native_full_temp.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmNativeFullTempBindingImpl extends ViewDataBinding {
    public AmNativeFullTempBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
