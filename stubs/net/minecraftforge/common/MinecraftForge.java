// Stand-in for Forge's event bus holder (Forge is not served here): register(Object) finds the
// object's @SubscribeEvent methods, post(event) calls those that take the event's type.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final Bus EVENT_BUS = new Bus();

    public static class Bus {
        private final List<Object[]> handlers = new ArrayList<>();

        public void register(Object target) {
            for (Method method : target.getClass().getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class)) handlers.add(new Object[] {target, method});
            }
        }

        public void post(Object event) throws ReflectiveOperationException {
            for (Object[] handler : handlers) {
                Method method = (Method) handler[1];
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handler[0], event);
            }
        }
    }
}
