// Stand-in for the data-binding class generated from the ad module's layout container_am_med_exit.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerAmMedExitBindingImpl extends ViewDataBinding {
    public ContainerAmMedExitBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
