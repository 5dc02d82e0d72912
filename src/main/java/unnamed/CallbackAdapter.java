/*
 * Keeps one Payload and, for each result, casts that result to PayloadConsumer and feeds it the
 * payload.
 */
package unnamed;

public final class CallbackAdapter implements ResultConsumer {

    public final Payload owner;

    public CallbackAdapter(Payload payload) {
        this.owner = payload;
    }

    @Override
    public final void onResult(Object obj) {
        Payload payload = this.owner;
        ((PayloadConsumer) obj).consume(payload);
    }
}
