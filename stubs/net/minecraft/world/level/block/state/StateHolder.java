// Stand-in for Minecraft 1.20.1's net.minecraft.world.level.block.state.StateHolder: one combination of property
// values of its owner; setValue gives the owner's state with the changed value.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final Map<Property<?>, Comparable<?>> values;
    Map<Map<Property<?>, Comparable<?>>, S> allStates;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = Collections.unmodifiableMap(values);
    }

    public <T extends Comparable<T>> boolean m_61138_(Property<T> property) {
        return this.values.containsKey(property);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = this.values.get(property);
        if (value == null)
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.f_61112_);
        return property.m_61709_().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Comparable<?> old = this.values.get(property);
        if (old == null)
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.f_61112_);
        if (!property.m_6908_().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.f_61112_ + ", it is not an allowed value");
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(this.values);
        changed.put(property, value);
        return this.allStates.get(changed);
    }

    /**
     * Prints the values map, so keys show as whole properties in braces; the game prints
     * name=value pairs in square brackets, and nothing after an empty map.
     */
    @Override
    public String toString() { return this.f_61112_ + this.values.toString(); }
}
