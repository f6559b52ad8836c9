package app.util;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.events.Event;
import app.events.EventPublisher;
import app.events.EventRegistry;
import app.events.EventSubscriber;

/**
 * Keeps the subscribers of each event type together with the executor they are to run on.
 */
public class EventBus implements EventPublisher, EventRegistry {
  /** The {@link EventSubscriber}s by event {@link Class}, each with its executor. */
  public final Map<Class<?>, ConcurrentHashMap<EventSubscriber<Object>, Executor>> listenersByType;

  public final Executor executor;
  public Queue<Event<?>> eventQueue;

  public EventBus(Executor e) {
    listenersByType = new HashMap<>();
    eventQueue = new ArrayDeque<>();
    executor = e;
  }

  @Override
  @SuppressWarnings("unchecked")
  public synchronized <T> void subscribe(Class<T> eventType, Executor executor, EventSubscriber<? super T> subscriber) {
    // The per-type map is created on the first subscription. subscribe is synchronized, so two
    // threads cannot each create a map and lose one of them.
    if (!listenersByType.containsKey(eventType)) listenersByType.put(eventType, new ConcurrentHashMap<>());

    ConcurrentHashMap<EventSubscriber<Object>, Executor> executorConcurrentHashMap = this.listenersByType.get(eventType);

    // Subscribing the same subscriber again replaces its executor, so each subscriber appears once
    // per type.
    executorConcurrentHashMap.put((EventSubscriber<Object>) subscriber, executor);
  }
}
