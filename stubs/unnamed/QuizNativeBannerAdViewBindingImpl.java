// Stand-in for the data-binding class generated from the ad module's layout quiz_native_banner_ad_view.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizNativeBannerAdViewBindingImpl extends ViewDataBinding {
    public QuizNativeBannerAdViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
