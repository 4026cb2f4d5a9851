package app.util.pool;

/**
 * The state a Poolable hands to FactoryPools, which keeps its inPool flag in step.
 */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        // True while the instance sits in its pool, false once it has been taken out.
        public boolean inPool;
    }
}
