// Stand-in for the data-binding class generated from the ad module's layout quiz_inter_one.
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuizInterOneBindingImpl extends ViewDataBinding {
    public QuizInterOneBindingImpl(DataBindingComponent bindingComponent, View root) {
    }
}
