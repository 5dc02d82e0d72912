// Stand-in for the data-binding class generated from the ad module's layout quiz_native_ad_view.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizNativeAdViewBindingImpl extends ViewDataBinding {
    public QuizNativeAdViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
