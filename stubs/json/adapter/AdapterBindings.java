package json.adapter;

/**
 * Stand-in for the SDK's holder of adapter state that the lazy factories create.
 */
public class AdapterBindings {
    public class FromJsonState {
    }

    public class ToJsonState {
    }
}
