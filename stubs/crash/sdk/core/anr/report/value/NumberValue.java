package crash.sdk.core.anr.report.value;

/**
 * Stand-in for the crash reporter's number value.
 */
public class NumberValue extends InfoValue {
    public final long value;

    public NumberValue(long value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
