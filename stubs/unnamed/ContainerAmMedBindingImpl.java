// Stand-in for the data-binding class generated from the ad module's layout container_am_med.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerAmMedBindingImpl extends ViewDataBinding {
    public ContainerAmMedBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
