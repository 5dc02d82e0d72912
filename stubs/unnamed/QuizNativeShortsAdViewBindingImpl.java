// Stand-in for the data-binding class generated from the ad module's layout quiz_native_shorts_ad_view.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizNativeShortsAdViewBindingImpl extends ViewDataBinding {
    public QuizNativeShortsAdViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
