// Stand-in for the data-binding class generated from the ad module's layout am_med_exit.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmMedExitBindingImpl extends ViewDataBinding {
    public AmMedExitBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
