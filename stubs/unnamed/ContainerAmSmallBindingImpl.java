// Stand-in for the data-binding class generated from the ad module's layout container_am_small.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerAmSmallBindingImpl extends ViewDataBinding {
    public ContainerAmSmallBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
