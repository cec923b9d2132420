package app.common.observable;

/**
 * Stand-in for the GreedyGame SDK's observable value; no observer registers in this build.
 */
public class Observable<T> {
    public T value;

    public void notifyObservers() {
    }
}
