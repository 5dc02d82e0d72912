// Stand-in for the data-binding class generated from the ad module's layout am_shorts.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AmShortsBindingImpl extends ViewDataBinding {
    public AmShortsBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
