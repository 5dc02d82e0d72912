// Stand-in for the data-binding class generated from the ad module's layout am_small.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmSmallBindingImpl extends ViewDataBinding {
    public AmSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
