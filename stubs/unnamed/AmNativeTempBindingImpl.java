// Stand-in for the data-binding class generated from the ad module's layout am_native_temp.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmNativeTempBindingImpl extends ViewDataBinding {
    public AmNativeTempBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
