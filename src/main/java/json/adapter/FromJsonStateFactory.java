/*
 * Kotlin zero-argument function that creates a new FromJsonState bound to the given
 * AdapterBindings on every invoke call.
 */
package json.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FromJsonStateFactory extends Lambda<AdapterBindings.FromJsonState>
        implements Function0<AdapterBindings.FromJsonState> {
    public final AdapterBindings owner;

    @Override
    public AdapterBindings.FromJsonState invoke() {
        return this.owner.new FromJsonState();
    }

    public FromJsonStateFactory(AdapterBindings owner) {
        // Declares the lambda's arity as zero.
        super(0);
        this.owner = owner;
    }
}
