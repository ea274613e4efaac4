// Stand-in for Forge 1.20.1's net.minecraftforge.eventbus.EventBus: listeners by event type, called in the order added.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    // type == null: a lambda whose event type is only known to its own cast (Forge reads it with TypeTools)
    private record Listener(Class<?> type, Consumer<Object> consumer) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            m.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof Error err) throw err;
                    throw ex.getCause() instanceof RuntimeException r ? r : new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listeners.add(new Listener(null, (Consumer<Object>) (Consumer<?>) consumer));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, (Consumer<Object>) (Consumer<?>) consumer));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.type != null) {
                if (l.type.isInstance(event)) l.consumer.accept(event);
                continue;
            }
            // Every untyped listener is called with every event, and a ClassCastException from its
            // own cast is swallowed; Forge calls only the listeners whose resolved type matches.
            try {
                l.consumer.accept(event);
            } catch (ClassCastException e) {
                // the lambda's own cast failed (its first visible frame is this method): not its event type
                StackTraceElement[] st = e.getStackTrace();
                boolean ownCast = st.length > 0 && (st[0].getClassName().equals(EventBus.class.getName())
                        || st[0].getClassName().contains("$$Lambda"));
                if (!ownCast) throw e;
            }
        }
        // Always false here; Forge returns whether the event was cancelled.
        return false;
    }
}
