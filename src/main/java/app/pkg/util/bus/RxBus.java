package app.pkg.util.bus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * In-process event bus: events are posted to subject and observed by type.
 */
public class RxBus {
    public final Subject<Object, Object> subject = new SerializedSubject<>(PublishSubject.create());

    public <T> Observable<T> observe(Class<T> type) {
        return subject.ofType(type);
    }

    public static class Holder {
        public static final RxBus INSTANCE = new RxBus();
    }
}
