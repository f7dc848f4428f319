package com.lansator.rxdao;

import io.reactivex.Scheduler;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.annotation.apihint.Experimental;

/**
 * Wraps each AbstractDao call in a Callable. The database work happens only when the returned Observable
 * invokes it, not when the method is called.
 */
public class RxDaoInsert<T, K> extends RxBase {
    private final AbstractDao<T, K> dao;
    @Experimental
    public RxDaoInsert(AbstractDao<T, K> dao) {
        // A null scheduler means applyScheduler leaves every returned Observable as it is.
        this(dao, null);
    }

    @Experimental
    public RxDaoInsert(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
        this.dao = dao;
    }

    /** Loads the entity for the given key. */
    @Experimental
    public Observable<T> load(final K key) {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // greenDAO's load returns null when no row has this key.
                return dao.load(key);
            }
        });
    }

    /** Loads all available entities from the database. */
    @Experimental
    public Observable<List<T>> loadAll() {
        return scheduleCallable(new Callable<List<T>>() {
            @Override
            public List<T> call() throws Exception {
                return dao.loadAll();
            }
        });
    }

    /** Inserts the given entity in the database. */
    @Experimental
    public Observable<T> insert(final T entity) {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                dao.insert(entity);
                // Emits the same instance that was passed in, once the insert has returned.
                // Update, insertOrReplace and save below do the same.
                return entity;
            }
        });
    }

    /** Updates the given entity in the database. */
    @Experimental
    public Observable<T> update(final T entity) {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                dao.update(entity);
                return entity;
            }
        });
    }

    /**
     * Inserts or replaces the given entity in the database. If a key is already in the table, the existing row is
     * replaced.
     */
    @Experimental
    public Observable<T> insertOrReplace(final T entity) {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                dao.insertOrReplace(entity);
                return entity;
            }
        });
    }

    /**
     * Saves the given entity in the database.
     *
     * @param entity
     *            Entity to save
     */
    @Experimental
    public Observable<T> save(final T entity) {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                dao.save(entity);
                return entity;
            }
        });
    }

    /**
     * Reloads the entity from the database.
     *
     * @param entity
     *            The entity to reset
     */
    @Experimental
    public Observable<T> refresh(final T entity) {
        return scheduleCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // refresh reloads the stored values into this instance. The emitted object is the
                // argument itself, changed in place.
                dao.refresh(entity);
                return entity;
            }
        });
    }

    /** Deletes the given entity in the database. Method returns void. */
    @Experimental
    public Observable<Void> delete(final T entity) {
        return scheduleCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.delete(entity);
                // There is no value to report, so the Void callable returns null.
                return null;
            }
        });
    }

    /** Deletes an entity for the given PK in the database. Method returns void. */
    @Experimental
    public Observable<Void> deleteByKey(final K key) {
        return scheduleCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.deleteByKey(key);
                return null;
            }
        });
    }

    /** Inserts or replaces entities. */
    @Experimental
    public Observable<Object[]> insertOrReplaceInTx(final T... entities) {
        return scheduleCallable(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                // The InTx variants run the whole batch inside one transaction in the dao.
                dao.insertOrReplaceInTx(entities);
                // The varargs array is emitted exactly as passed, typed Object[].
                return entities;
            }
        });
    }

    /** Inserts or replaces entities. */
    @Experimental
    public Observable<Iterable<T>> insertOrReplaceInTx(final Iterable<T> entities) {
        return scheduleCallable(new Callable<Iterable<T>>() {
            @Override
            public Iterable<T> call() throws Exception {
                // The same Iterable is emitted, not a copy, so later changes by the caller show
                // through it.
                dao.insertOrReplaceInTx(entities);
                return entities;
            }
        });
    }

    /** Inserts entities. */
    @Experimental
    public Observable<Object[]> insertInTx(final T... entities) {
        return scheduleCallable(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                dao.insertInTx(entities);
                return entities;
            }
        });
    }

    /** Inserts entities. */
    @Experimental
    public Observable<Iterable<T>> insertInTx(final Iterable<T> entities) {
        return scheduleCallable(new Callable<Iterable<T>>() {
            @Override
            public Iterable<T> call() throws Exception {
                dao.insertInTx(entities);
                return entities;
            }
        });
    }

    /** Updates entities. */
    @Experimental
    public Observable<Object[]> updateInTx(final T... entities) {
        return scheduleCallable(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                dao.updateInTx(entities);
                return entities;
            }
        });
    }

    /** Updates entities. */
    @Experimental
    public Observable<Iterable<T>> updateInTx(final Iterable<T> entities) {
        return scheduleCallable(new Callable<Iterable<T>>() {
            @Override
            public Iterable<T> call() throws Exception {
                dao.updateInTx(entities);
                return entities;
            }
        });
    }

    /** Saves the given entities. */
    @Experimental
    public Observable<Object[]> saveInTx(final T... entities) {
        return scheduleCallable(new Callable<Object[]>() {
            @Override
            public Object[] call() throws Exception {
                dao.saveInTx(entities);
                return entities;
            }
        });
    }

    /** Saves the given entities. */
    @Experimental
    public Observable<Iterable<T>> saveInTx(final Iterable<T> entities) {
        return scheduleCallable(new Callable<Iterable<T>>() {
            @Override
            public Iterable<T> call() throws Exception {
                dao.saveInTx(entities);
                return entities;
            }
        });
    }

    /** Deletes entities. Method returns void. */
    @Experimental
    public Observable<Void> deleteInTx(final T... entities) {
        return scheduleCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.deleteInTx(entities);
                return null;
            }
        });
    }

    /** Deletes entities. Method returns void. */
    @Experimental
    public Observable<Void> deleteInTx(final Iterable<T> entities) {
        return scheduleCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.deleteInTx(entities);
                return null;
            }
        });
    }

    /** Deletes the entities for the given PKs. Method returns void. */
    @Experimental
    public Observable<Void> deleteByKeyInTx(final K... keys) {
        return scheduleCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Keys, not entities, pick the rows to delete.
                dao.deleteByKeyInTx(keys);
                return null;
            }
        });
    }

    /** Deletes the entities for the given PKs. Method returns void. */
    @Experimental
    public Observable<Void> deleteByKeyInTx(final Iterable<K> keys) {
        return scheduleCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.deleteByKeyInTx(keys);
                return null;
            }
        });
    }

    /** Deletes all entities. Method returns void. */
    @Experimental
    public Observable<Void> deleteAll() {
        return scheduleCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Removes every row of the dao's table. Only the null Void is emitted.
                dao.deleteAll();
                return null;
            }
        });
    }

    /** Returns the number of all entities in the table. */
    @Experimental
    public Observable<Long> count() {
        return scheduleCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The primitive count is boxed to Long for the Observable.
                return dao.count();
            }
        });
    }

    /** Returns the underlying {@link org.greenrobot.greendao.AbstractDao}. */
    @Experimental
    public AbstractDao<T, K> getDao() {
        // Calls made directly on this dao run on the caller's thread and skip the scheduler.
        return dao;
    }

}
