/*
 * One process-wide bus: post pushes an event to every current subscriber, and toObservable hands
 * each subscriber only the events of the type it asks for.
 */
package com.sylavel.ldp.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线. Events posted before anyone subscribes are lost.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * The SerializedSubject lets post be called from several threads by serializing the onNext
     * calls.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<Object, Object>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType matches by instanceof, so subclasses of eventType are delivered too.
        return bus.ofType(eventType);
    }
}
