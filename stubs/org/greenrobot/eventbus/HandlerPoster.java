// Stands in for the EventBus Android library's main-thread poster: hands each event to the main Looper.
package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

public class HandlerPoster implements Poster {

    private final EventBus eventBus;
    private final Handler handler;

    public HandlerPoster(EventBus eventBus, Looper looper) {
        this.eventBus = eventBus;
        this.handler = new Handler(looper);
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        // Each event is posted as its own message here, while the library's HandlerPoster queues
        // pending posts, drains them in time-limited batches and skips subscriptions that were
        // unregistered before delivery.
        handler.post(() -> eventBus.invokeSubscriber(subscription, event));
    }
}
