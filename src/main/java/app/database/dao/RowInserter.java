package app.database.dao;

/**
 * Base for classes that insert entities of type {@code T}.
 */
public abstract  class RowInserter<T> {
    /**
     * Inserts the given entity and returns the result of the insertion.
     */
    public abstract long insertAndReturnId(T entity);

}
