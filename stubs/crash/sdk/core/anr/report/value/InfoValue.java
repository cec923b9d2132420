package crash.sdk.core.anr.report.value;

/**
 * Stand-in for the crash reporter's report value; it holds what a provider resolved.
 */
public abstract class InfoValue {
    public abstract Object get();

    @Override
    public String toString() {
        return String.valueOf(get());
    }
}
