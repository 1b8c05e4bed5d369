// Stand-in for the collections library's iterable helpers.
package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class IterableFunctions {
    /** The elements in iteration order, without repeats. */
    public static Set toSet(Iterable iterable) {
        // This stub always returns a new mutable LinkedHashSet. Kotlin's toSet returns its shared
        // empty set for no elements and a single-element set for one.
        Set set = new LinkedHashSet();
        for (Object element : iterable) {
            set.add(element);
        }
        return set;
    }
}
