/*
 * Checks DoubleCheckProvider.of, which wraps a delegate so that its value is computed once and
 * then reused. It also checks that a re-entrant call which yields a different value from the outer
 * call is reported as a circular dependency naming both values.
 */
package app.inject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import providers.ValueProvider;

public class DoubleCheckProviderTest {
    @Test
    public void callsDelegateOnceAndKeepsItsValue() {
        AtomicInteger calls = new AtomicInteger();
        // Each call builds a new Object array, so assertSame passes only if the second get returns
        // the stored value instead of calling the delegate again.
        ValueProvider provider = DoubleCheckProvider.of(() -> new Object[] {calls.incrementAndGet()});
        Object first = provider.get();
        assertSame(first, provider.get());
        assertEquals(1, calls.get());
    }

    @Test
    public void recursiveCallWithAnotherValueIsCircular() {
        AtomicInteger calls = new AtomicInteger();
        ValueProvider[] provider = new ValueProvider[1];
        provider[0] = DoubleCheckProvider.of(() -> {
            if (calls.getAndIncrement() > 0) {
                return "inner";
            }
            // Only the first delegate call re-enters the provider. The nested call gets "inner",
            // then the outer call returns the different value "outer", so get must throw.
            provider[0].get();
            return "outer";
        });
        IllegalStateException e = assertThrows(IllegalStateException.class, provider[0]::get);
        assertTrue(e.getMessage().contains("inner & outer") && e.getMessage().contains("circular dependency"));
    }
}
