// Stand-in for the data-binding class generated from the ad module's layout am_full.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmFullBindingImpl extends ViewDataBinding {
    public AmFullBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
