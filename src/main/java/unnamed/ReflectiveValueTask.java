/*
 * Each run records the marker "E" and then a String from the reflected method, called with no
 * receiver. The value is cached in a static field, so after one non-null result later runs of any
 * instance reuse it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveValueTask extends AbstractTask {
   public static final Object lock = new Object();
   public static volatile String cachedValue = null;

   public ReflectiveValueTask(InvokeContext context, String className, String methodName, ConfigBuilder builder, int flags, int returnMask) {
      super(context, "Cv0JAL9ptzpRvgIi9AFTFGn0l5MhpPgpRN4VfZybymKMuiqBn9AG0bgJaX/QotAk", "/xONYRXeBwNZknPQ1yARx5KZSPQPbfL2mKAb1nbkf2s=", builder, flags, 1);
   }

   @Override
   public final void run() throws IllegalAccessException, InvocationTargetException {
      this.tracker.record("E");
      if (cachedValue == null) {
         synchronized(lock) {
            // Rechecked under the lock so two threads that both saw null invoke the method only
            // once; volatile makes the stored value visible to threads that skip the lock.
            if (cachedValue == null) {
               cachedValue = (String)this.reflectedMethod.invoke((Object)null);
            }
         }
      }

      synchronized(this.tracker) {
         this.tracker.record(cachedValue);
      }
   }
}
