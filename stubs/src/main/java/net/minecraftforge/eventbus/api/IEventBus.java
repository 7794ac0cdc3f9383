// Stand-in for Minecraft Forge 47 (mod loader): event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/**
 * Forge's IEventBus is an interface; here it is a class that holds one listener list.
 */
public class IEventBus {
    public record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> consumer, String source) {
        @Override
        public String toString() {
            return type.getSimpleName() + " at " + priority + " from " + source;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        add(priority, receiveCanceled, type, consumer, consumer.getClass().getName().replaceAll("\\$\\$.*", ""));
    }

    private <T extends Event> void add(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer, String source) {
        listeners.add(new Listener(priority, receiveCanceled, type, event -> consumer.accept(type.cast(event)), source));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            if (info != null && Modifier.isStatic(method.getModifiers())) {
                add(info.priority(), info.receiveCanceled(), method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                    try {
                        method.invoke(null, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }, subscriber.getSimpleName() + "." + method.getName());
            }
        }
    }

    public List<Listener> listeners() {
        return List.copyOf(listeners);
    }

    /**
     * Returns the cancel flag alone, while Forge also requires the event to be cancelable.
     */
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event) && (!event.isCanceled() || listener.receiveCanceled())) {
                listener.consumer().accept(event);
            }
        }
        return event.isCanceled();
    }
}
