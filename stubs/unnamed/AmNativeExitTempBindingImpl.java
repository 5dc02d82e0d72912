// Stand-in for the data-binding class generated from the ad module's layout am_native_exit_temp.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmNativeExitTempBindingImpl extends ViewDataBinding {
    public AmNativeExitTempBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
