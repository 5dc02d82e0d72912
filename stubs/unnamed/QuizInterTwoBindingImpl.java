// Stand-in for the data-binding class generated from the ad module's layout quiz_inter_two.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizInterTwoBindingImpl extends ViewDataBinding {
    public QuizInterTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
