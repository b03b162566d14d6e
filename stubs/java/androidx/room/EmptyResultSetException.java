/*
 * Stand-in for Room's RxJava2 support (androidx.room:room-rxjava2, which no registry here
 * serves): the error a Single query raises when it finds no row.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
