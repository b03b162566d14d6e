/*
 * Stand-in for Room's RxJava2 support (androidx.room:room-rxjava2, which no registry here
 * serves): the one member that Room's generated code calls for a DAO query returning Single.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    /** Runs the query when subscribed to, and emits its result once. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
