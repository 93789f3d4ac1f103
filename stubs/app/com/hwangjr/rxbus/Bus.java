// Stand-in for RxBus (com.hwangjr.rxbus:rxbus 1.x, Bus and its annotations): the served 2.0.x needs RxJava 2
// and lacks hasRegistered, 1.x is not served. A small event bus on RxJava 1 + RxAndroid 1: @Subscribe and
// @Produce methods are found by reflection and matched by event type and tag; a producer's value is handed
// to a matching subscriber when either registers; delivery runs on the thread the annotation names.
package com.hwangjr.rxbus;

import com.hwangjr.rxbus.annotation.Produce;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class Bus {

    private final Map<Object, List<Handler>> registered = new IdentityHashMap<>();

    public synchronized boolean hasRegistered(Object object) {
        return registered.containsKey(object);
    }

    public void register(Object object) {
        List<Handler> handlers = findHandlers(object);
        List<Handler> others = new ArrayList<>();
        synchronized (this) {
            if (registered.containsKey(object)) {
                throw new IllegalArgumentException("Object already registered: " + object);
            }
            for (List<Handler> list : registered.values()) others.addAll(list);
            registered.put(object, handlers);
        }
        for (Handler handler : handlers) {
            for (Handler other : others) {
                if (handler.producer && !other.producer && other.accepts(handler.tag, handler.type)) {
                    produce(handler, other);
                } else if (!handler.producer && other.producer && handler.accepts(other.tag, other.type)) {
                    produce(other, handler);
                }
            }
        }
    }

    public synchronized void unregister(Object object) {
        registered.remove(object);
    }

    public void post(Object event) {
        post(Tag.DEFAULT, event);
    }

    public void post(String tag, Object event) {
        for (Handler handler : handlers()) {
            if (!handler.producer && handler.accepts(tag, event.getClass())) {
                deliver(Observable.just(event), handler);
            }
        }
    }

    private synchronized List<Handler> handlers() {
        List<Handler> all = new ArrayList<>();
        for (List<Handler> list : registered.values()) all.addAll(list);
        return all;
    }

    private void produce(final Handler producer, Handler subscriber) {
        Observable<Object> value = Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                return producer.invoke(null);
            }
        }).subscribeOn(producer.thread.getScheduler()).filter(new Func1<Object, Boolean>() {
            @Override
            public Boolean call(Object event) {
                return event != null;
            }
        });
        deliver(value, subscriber);
    }

    private void deliver(Observable<Object> event, final Handler subscriber) {
        event.observeOn(subscriber.thread.getScheduler()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object value) {
                if (subscriber.isRegistered()) subscriber.invoke(value);
            }
        });
    }

    private List<Handler> findHandlers(Object object) {
        List<Handler> handlers = new ArrayList<>();
        for (Class<?> cls = object.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isBridge()) continue;
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                Produce produce = method.getAnnotation(Produce.class);
                if (subscribe != null && method.getParameterTypes().length == 1) {
                    addHandlers(handlers, object, method, false, method.getParameterTypes()[0],
                            subscribe.tags(), subscribe.thread());
                } else if (produce != null && method.getParameterTypes().length == 0) {
                    addHandlers(handlers, object, method, true, method.getReturnType(),
                            produce.tags(), produce.thread());
                }
            }
        }
        return handlers;
    }

    private void addHandlers(List<Handler> handlers, Object target, Method method, boolean producer,
                                    Class<?> type, Tag[] tags, EventThread thread) {
        method.setAccessible(true);
        if (tags.length == 0) {
            handlers.add(new Handler(target, method, producer, box(type), Tag.DEFAULT, thread));
        }
        for (Tag tag : tags) {
            handlers.add(new Handler(target, method, producer, box(type), tag.value(), thread));
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        return type == boolean.class ? Boolean.class : Integer.class;
    }

    private final class Handler {
        final Object target;
        final Method method;
        final boolean producer;
        final Class<?> type;
        final String tag;
        final EventThread thread;

        Handler(Object target, Method method, boolean producer, Class<?> type, String tag, EventThread thread) {
            this.target = target;
            this.method = method;
            this.producer = producer;
            this.type = type;
            this.tag = tag;
            this.thread = thread;
        }

        boolean accepts(String eventTag, Class<?> eventType) {
            return tag.equals(eventTag) && type.isAssignableFrom(eventType);
        }

        boolean isRegistered() {
            synchronized (Bus.this) {
                return registered.get(target) != null && registered.get(target).contains(this);
            }
        }

        Object invoke(Object event) {
            try {
                return producer ? method.invoke(target) : method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
