/*
 * Supplies a retry policy in the shape RxJava's retryWhen expects. Each upstream error becomes
 * either a delayed timer, whose single emission triggers a resubscription, or the final error.
 */
package com.melremex.vxstream.common.net.retry;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int max;
    private final long delay;
    private final TimeUnit unit;
    private int retryCount;

    public RetryWithDelay(final int max, final long delay, final TimeUnit unit) {
        this.max = max;
        this.delay = delay;
        this.unit = unit;
        retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable.flatMap(e -> {
            // The pre-increment counts this error before the test, so max counts attempts
            // including the first. With max 3, errors one and two retry and the third is passed
            // on.
            if (++retryCount < max) {
                return Observable.timer(delay, unit);
            }

            return Observable.error(e);
        });
    }
}
