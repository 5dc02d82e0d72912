/*
 * Hands the captured EventInfo to each target passed to accept; the target must be an
 * EventInfoTarget or the cast throws.
 */
package unnamed;

public final class CredentialsConsumer implements EventInfoAction {

    public final EventInfo info;

    public CredentialsConsumer(EventInfo info) {
        this.info = info;
    }

    @Override
    public final void accept(Object obj) {
        EventInfo info = this.info;
        ((EventInfoTarget) obj).onEventInfo(info);
    }
}
