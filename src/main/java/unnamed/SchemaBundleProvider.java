/*
 * A signal source of type 15 that returns an already completed future. The future holds either
 * null or a writer that puts the schema into a Bundle under key_schema.
 */
package unnamed;

import android.os.Bundle;

public final class SchemaBundleProvider implements SignalSource {
    public final SchemaConfig schemaHolder;

    public SchemaBundleProvider(SchemaConfig schemaHolder) {
        this.schemaHolder = schemaHolder;
    }

    @Override
    public final ResultFuture fetch() {
        final SchemaConfig holder = this.schemaHolder;
        // A null holder, a null schema and an empty schema all yield null instead of a writer.
        return FutureUtils.immediate((holder == null || holder.getSchema() == null || holder.getSchema().isEmpty()) ? null : new BundleWriter() {
            @Override
            public final void apply(Object obj) {
                ((Bundle) obj).putString("key_schema", schemaHolder.getSchema());
            }
        });
    }

    @Override
    public final int getType() {
        return 15;
    }
}
