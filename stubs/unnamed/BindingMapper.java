// Stand-in for AndroidX data binding's DataBinderMapper: turns a layout id and its view into a binding.
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {
    public abstract ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] views, int layoutId);

    public List<BindingMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
