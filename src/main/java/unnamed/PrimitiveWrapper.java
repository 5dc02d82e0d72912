/*
 * Adapts one Primitive to PrimitiveSupport: it reports that primitive's class as the only
 * supported type, hands back the wrapped object for it and declares no parent type.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class PrimitiveWrapper implements PrimitiveSupport {
   public final Primitive wrapped;

   public PrimitiveWrapper(Primitive wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public final Primitive getWrapped() {
      return this.wrapped;
   }

   @Override
   public final Class getWrappedClass() {
      return this.wrapped.getClass();
   }

   @Override
   public final Set getSupportedTypes() {
      return Collections.singleton(this.wrapped.getPrimitiveClass());
   }

   @Override
   public final Primitive getPrimitive(Class type) {
      // Any class other than the wrapped primitive's throws InternalError, so callers must check
      // getSupportedTypes first.
      if (!this.wrapped.getPrimitiveClass().equals(type)) {
         throw new InternalError("This should never be called, as we always first check supportedPrimitives.");
      } else {
         return this.wrapped;
      }
   }

   @Override
   public final Class getParentType() {
      return null;
   }
}
