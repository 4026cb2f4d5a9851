/*
 * Builds object pools on top of AndroidX Pools.SynchronizedPool that make new instances through a
 * Factory when empty and run a Resetter on each release. Items that implement Poolable have their
 * DefaultPoolState.inPool flag cleared on acquire and set on release, so each object can tell
 * whether it currently sits in the pool. build joins a SynchronizedPool of the given size with the
 * shared no-op resetter.
 */
package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {

        public PoolState getPoolState();
    }

    public interface Resetter<T> {

        public void reset(T t);
    }

    public static final class ResettablePool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        // Takes an instance from the pool, creating a new one when the pool is empty.
        @Override
        public T acquire() {
            T instance = this.pool.acquire();
            // An empty pool returns null, so a new instance is created instead; acquire never
            // waits for a released item.
            if (instance == null) {
                instance = this.factory.create();
                // The creation message is only built when verbose logging is enabled for this tag.
                if (Log.isLoggable(FactoryPools.TAG, Log.VERBOSE)) {
                    Log.v(FactoryPools.TAG, "Created new " + instance.getClass());
                }
            }
            // The cast below requires getPoolState to return a PoolState.DefaultPoolState; any
            // other PoolState type throws ClassCastException.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).inPool = false;
            }
            return instance;
        }

        // Resets the instance and hands it back to the pool.
        @Override
        public boolean release(T t) {
            if (t instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) t).getPoolState()).inPool = true;
            }
            // Reset happens before the item goes back, so the next acquire receives it in its
            // reset state.
            this.resetter.reset(t);
            return this.pool.release(t);
        }

        public ResettablePool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
    }

    /**
     * Shared resetter that leaves objects unchanged; build casts it to Resetter<T>, which works
     * because it never uses its argument.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter() {
        @Override
        public void reset(Object obj) {
        }
    };

    private static final String TAG = "FactoryPools";

    public static <T extends Poolable> Pools.Pool<T> build(int size, Factory<T> factory) {
        // size caps how many idle items are kept; SynchronizedPool rejects a size of 0 or less
        // with IllegalArgumentException.
        Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
        Resetter<T> resetter = (Resetter<T>) (Resetter) NO_OP_RESETTER;
        return new ResettablePool<T>(pool, factory, resetter);
    }
}
