// Stand-in for Minecraft 1.20.1's net.minecraft.util.LazyLoadedValue: a value computed once, on first use.
package net.minecraft.util;

import java.util.function.Supplier;

public class LazyLoadedValue<T> {
    private Supplier<T> factory;
    private T value;

    public LazyLoadedValue(Supplier<T> factory) {
        this.factory = factory;
    }

    public T m_13971_() {
        Supplier<T> supplier = this.factory;
        if (supplier != null) {
            this.value = supplier.get();
            this.factory = null;
        }
        return this.value;
    }
}
