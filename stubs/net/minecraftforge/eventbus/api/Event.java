// Stand-in for Forge 1.20.1's net.minecraftforge.eventbus.api.Event: the base of every event.
package net.minecraftforge.eventbus.api;

/**
 * No cancel or result state here, unlike Forge's Event, which a listener can cancel.
 */
public class Event {
}
