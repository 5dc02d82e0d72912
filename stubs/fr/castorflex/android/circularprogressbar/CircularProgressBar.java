// Stand-in for CircularProgressBar (an indeterminate spinner), on the framework android.widget.ProgressBar.
package fr.castorflex.android.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;

public class CircularProgressBar extends android.widget.ProgressBar {
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
