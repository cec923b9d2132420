package json.adapter;

import h.o.a.a_2;
import h.o.b.h_2;

public final class FromJsonStateFactory extends h_2
        implements a_2<AdapterBindings.FromJsonState> {
    public final AdapterBindings owner;

    @Override
    public AdapterBindings.FromJsonState a() {
        // Each call returns a fresh inner state bound to owner; no instance is shared.
        return this.owner.new FromJsonState();
    }

    public FromJsonStateFactory(AdapterBindings owner) {
        super(0);
        this.owner = owner;
    }
}
