// Stand-in for Forge's event bus, calling the @SubscribeEvent methods of registered classes.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;

public class IEventBus {
    private final List<Method> listeners = new ArrayList<>();

    public void register(Class<?> type) { Arrays.stream(type.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class)).forEach(this.listeners::add); }
    public void post(Object event) {
        // Matches on parameter type only; no priorities or cancellation.
        this.listeners.stream().filter(m -> m.getParameterTypes()[0].isInstance(event)).forEach(m -> {
            try { m.invoke(null, event); } catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
    }
}
