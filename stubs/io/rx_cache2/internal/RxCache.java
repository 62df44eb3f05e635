// Stand-in for RxCache (io.rx_cache2.internal.RxCache): using(Class) makes a provider from an
// interface whose methods take the source Observable, optionally a DynamicKey and an EvictProvider
// (or EvictDynamicKey), and return Observable<Reply<T>>. A result is kept in memory for the method's
// @LifeCache time (no annotation: for the life of this RxCache) under method + dynamic key; the evict
// flag drops it first and the source is asked again.
package io.rx_cache2.internal;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

public final class RxCache {
    private final Map<String, Object[]> store = new ConcurrentHashMap<>(); // key -> {data, expiry millis}

    private RxCache() {
    }

    public static final class Builder {
        /** The results are kept in memory, so the directory is not written. */
        public RxCache persistence(File cacheDirectory) {
            // Results are lost when the process ends, unlike the real RxCache, which keeps them on
            // disk in this directory.
            return new RxCache();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : provide(method, args));
    }

    private Observable<Reply<Object>> provide(Method method, Object[] args) {
        Observable<Object> source = null;
        Object key = "";
        EvictProvider evict = null;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                source = (Observable<Object>) arg;
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evict = (EvictProvider) arg;
            }
        }
        String prefix = method.getName() + "$";
        String entryKey = prefix + key;
        LifeCache life = method.getAnnotation(LifeCache.class);
        long lifeMillis = life == null ? Long.MAX_VALUE : life.timeUnit().toMillis(life.duration());
        Observable<Object> fresh = source;
        EvictProvider evictProvider = evict;
        return Observable.defer(() -> {
            if (evictProvider != null && evictProvider.evict()) {
                if (evictProvider instanceof EvictDynamicKey) {
                    store.remove(entryKey);
                } else {
                    store.keySet().removeIf(k -> k.startsWith(prefix));
                }
            }
            Object[] entry = store.get(entryKey);
            if (entry != null && (long) entry[1] > System.currentTimeMillis()) {
                return Observable.just(new Reply<>(entry[0]));
            }
            return fresh.map(data -> {
                long now = System.currentTimeMillis();
                store.put(entryKey, new Object[]{data, lifeMillis == Long.MAX_VALUE ? Long.MAX_VALUE : now + lifeMillis});
                return new Reply<>(data);
            });
        });
    }
}
