/*
 * Keeps the lock object given at construction for subclasses. Each subclass supplies error
 * recording, pending-error lookup and throwing, and option queries.
 */
package core;

/**
 * Base of the core components: the lock shared with the wrapping component, and the error
 * bookkeeping each component keeps on its native object.
 */
public abstract class Cnx {
  protected final Object lock;

  protected Cnx(Object lock) {
    this.lock = lock;
  }

  public abstract void recordError(Exception err);

  protected abstract CoreException getPendingError();

  protected abstract void throwPendingException() throws CoreException;

  public abstract String queryString(String optionEntry);
}
