/*
 * An AbstractTask that passes fixed strings, the builder, k and 11 to its superclass. invokeMethod
 * calls the reflected static method with the config data and the two offsets, parses the returned
 * string, and writes its values into the shared builder while holding the builder's lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimedReflectiveCall extends AbstractTask {
    public final ConfigSource config;
    public final long startOffset;
    public final long endOffset;

    public TimedReflectiveCall(
            InvokeContext rapex,
            String payload,
            String payload2,
            ConfigBuilder bundle,
            int k,
            int paddingSize,
            ConfigSource  cSource,

            long st1, long st2


    ) {
        super(rapex, "X9PgbTHLX0FFxbl3gdPDuVwcglfXy5CDrzo8siaVNaH+OIJ6JI34Wu3QK5rLega4","JLulXGPEHVwHK+0FG96HP9my+NvwpTQbwIaIZrjn9OU=", bundle,k,  11);
        config = cSource;
        this.startOffset = st1;
        this.endOffset = st2;
    }

    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        // Does nothing when no ConfigSource was given.
        if (config != null) {
            // The null receiver means the reflected method is static.
            String responseStr = (String) method.invoke(null, config.getData(), startOffset, endOffset);
            ParsedResponse response = new ParsedResponse(responseStr);
            // Holds the builder's lock so that setting the value and the two optional values
            // happens as one step.
            synchronized (builder) {

                builder.setValue(response.value);

                // Only non-negative values are set. A value of -1, for example, leaves the
                // builder's earlier value in place.
                if (response.firstValue >= 0) {
                    builder.setFirstValue(response.firstValue);
                }
                if (response.secondValue >= 0) {
                    builder.setSecondValue(response.secondValue);
                }
            }
        }
    }
}
