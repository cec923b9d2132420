package crash.sdk.core.anr.report.value;

/**
 * Stand-in for the crash reporter's text value.
 */
public class StringValue extends InfoValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
