/*
 * Transform task that applies the Transformer to the input and stores the result through set.
 */
package unnamed;

public final class MapOperation extends TransformTask {
    public MapOperation(FutureSource source, Transformer transformer) {
        super(source, transformer);
    }

    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((Transformer) obj).apply(obj2);
    }

    @Override
    public final void accept(Object obj) {
        this.set(obj);
    }
}
