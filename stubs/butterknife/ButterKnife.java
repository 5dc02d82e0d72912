// Stand-in for butterknife's runtime: bind() builds the target's generated <Class>_ViewBinding.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Constructor<?> ctor = Class.forName(cls.getName() + "_ViewBinding").getConstructor(cls, View.class);
                return (Unbinder) ctor.newInstance(target, source);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // try the superclass
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to bind views for " + target.getClass().getName(), e.getCause());
            }
        }
        // With no binding class this throws, where ButterKnife returns Unbinder.EMPTY.
        throw new IllegalStateException("No _ViewBinding for " + target.getClass().getName());
    }
}
