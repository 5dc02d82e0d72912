/*
 * Callable that readies the owner's store and then returns that store's database query for three
 * strings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class FetchCallable implements Callable {
    public final String second;
    public final String third;
    public final String first;
    public final DataService owner;

    public FetchCallable(DataService receiver, String str, String str2, String str3) {
        this.owner = receiver;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final Object call() {
        // ensureReady runs first so the query happens only on a prepared store; the arguments go
        // in constructor order: first, second, third.
        DataService.getStore(this.owner).ensureReady();
        return DataService.getStore(this.owner).getDatabase().query(this.first, this.second, this.third);
    }
}
