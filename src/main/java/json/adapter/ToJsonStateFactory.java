package json.adapter;

import h.o.a.a_2;
import h.o.b.h_2;

public final class ToJsonStateFactory extends h_2 implements a_2<AdapterBindings.ToJsonState> {
    public final AdapterBindings owner;

    @Override
    public AdapterBindings.ToJsonState a() {
        // Each call builds a new inner state tied to owner; nothing is reused.
        return this.owner.new ToJsonState();
    }

    public ToJsonStateFactory(AdapterBindings owner) {
        super(0);
        this.owner = owner;
    }
}
