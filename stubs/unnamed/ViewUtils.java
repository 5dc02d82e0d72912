// Stand-in for butterknife.internal.Utils: finds and casts the views that a _ViewBinding binds.
package unnamed;

import android.view.View;

public final class ViewUtils {
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            // Same exception as Butter Knife, whose message also suggests @Nullable or @Optional
            // for optional views.
            throw new IllegalStateException("No view " + name + " (" + id + ") in the layout for " + who);
        }
        return view;
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = view.getResources().getResourceEntryName(id);
            throw new IllegalStateException("The view " + name + " (" + id + ") for " + who + " is not a " + cls.getSimpleName(), e);
        }
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }
}
