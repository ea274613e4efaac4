// Stand-in for Forge 1.20.1's net.minecraftforge.eventbus.api.EventPriority (listeners here run in the order they were added).
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
