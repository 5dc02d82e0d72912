// Stand-in for the data-binding class generated from the ad module's layout am_native_shorts_temp.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmNativeShortsTempBindingImpl extends ViewDataBinding {
    public AmNativeShortsTempBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
