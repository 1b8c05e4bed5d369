/*
 * Wraps a scoped provider so its value is created once and then cached. get() reads the volatile
 * instance field and locks on the wrapper only while that field still holds the UNINITIALIZED
 * marker. Under the lock it checks again, asks the delegate and stores the result.
 */
package app.inject;

import providers.ValueProvider;

public final class DoubleCheckProvider implements ValueProvider {
    public volatile Object instance;
    public volatile ScopedProvider delegate;
    // Marks an instance that has not been created yet
    public static final Object UNINITIALIZED = new Object();


    /**
     * The new wrapper starts at the UNINITIALIZED marker, so its first get() call goes to the
     * delegate.
     */
    public static ValueProvider of(ScopedProvider delegate) {
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        DoubleCheckProvider result = new DoubleCheckProvider();
        result.instance = UNINITIALIZED;
        result.delegate = delegate;
        return result;
    }

    @Override
    public Object get() {

        Object result = this.instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                // This is checked again under the lock because another thread may have stored a
                // value between the first read and taking the lock.
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object currentInstance = instance;

                    // A recursive call may already have stored a value; it must be the same one
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentInstance
                            + " & "
                            + result
                            + ". This is likely due to a circular "
                            + "dependency.");
                    }

                    instance = result;
                    // The delegate is dropped once the value is stored, because later calls return
                    // after the first check and never reach it.
                    delegate = null;
                }
            }
        }

        return result;
    }
}
