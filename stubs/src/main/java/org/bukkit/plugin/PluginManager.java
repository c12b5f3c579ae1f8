// Stand-in for the Bukkit API's PluginManager, not the real one: it calls the @EventHandler methods
// of the registered listeners in order; a handler's exception is printed and the others still run.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	record Handler(Listener listener, Method method) {
	}

	final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(listener, method));
			}
		}
	}

	public <T extends Event> T callEvent(T event) {
		for (Handler handler : handlers) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return event;
	}
}
