/*
 * Checks what two states pass to a handler and how they describe themselves. DefaultState hands on
 * its public value field and describes itself by it. SharedState.INSTANCE hands on an empty
 * LinkedHashMap and describes itself as null.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;

public class StateTest {
    @Test
    public void handsOnValueAndDescribesOnlyStrings() {
        List<Object> handed = new ArrayList<>();
        DefaultState state = new DefaultState();
        assertNull(state.describe());
        state.value = "ready";
        state.apply(handed::add);
        assertEquals("ready", state.describe());

        SharedState.INSTANCE.apply(handed::add);
        assertEquals(List.of("ready", new LinkedHashMap<>()), handed);
        // List equality would accept any empty Map at index 1, so the exact class is checked
        // separately.
        assertEquals(LinkedHashMap.class, handed.get(1).getClass());
        assertNull(SharedState.INSTANCE.describe());
    }
}
