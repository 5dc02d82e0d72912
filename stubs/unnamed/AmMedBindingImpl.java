// Stand-in for the data-binding class generated from the ad module's layout am_med.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmMedBindingImpl extends ViewDataBinding {
    public AmMedBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
