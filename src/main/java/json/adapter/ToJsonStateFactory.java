/*
 * Kotlin zero-argument function that creates a new ToJsonState bound to the given AdapterBindings
 * on every invoke call.
 */
package json.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToJsonStateFactory extends Lambda<AdapterBindings.ToJsonState> implements Function0<AdapterBindings.ToJsonState> {
    public final AdapterBindings owner;

    @Override
    public AdapterBindings.ToJsonState invoke() {
        return this.owner.new ToJsonState();
    }

    public ToJsonStateFactory(AdapterBindings owner) {
        // Declares the lambda's arity as zero.
        super(0);
        this.owner = owner;
    }
}
