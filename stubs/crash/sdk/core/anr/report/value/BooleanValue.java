package crash.sdk.core.anr.report.value;

/**
 * Stand-in for the crash reporter's flag value.
 */
public class BooleanValue extends InfoValue {
    public final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
