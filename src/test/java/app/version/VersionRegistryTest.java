/*
 * Covers LibraryVersion's value equality and text form, and VersionRegistry. On each describe
 * call, VersionRegistry joins the versions it was given with those currently in a VersionSource
 * into one space-separated string of name/version pairs.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class VersionRegistryTest {
    @Test
    public void libraryVersionComparesByNameAndVersion() {
        LibraryVersion a = new LibraryVersion("a", "1");
        assertEquals(a, new LibraryVersion("a", "1"));
        assertEquals(a.hashCode(), new LibraryVersion("a", "1").hashCode());
        assertNotEquals(a, new LibraryVersion("a", "2"));
        assertEquals("LibraryVersion{libraryName=a, version=1}", a.toString());
        assertEquals("Null version", assertThrows(NullPointerException.class, () -> new LibraryVersion("a", null)).getMessage());
    }

    @Test
    public void describeAddsRegisteredVersions() {
        // An empty set joins to an empty string, not to null.
        assertEquals("", VersionRegistry.joinVersions(Set.of()));
        Set<LibraryVersion> given = new LinkedHashSet<>(List.of(new LibraryVersion("a", "1"), new LibraryVersion("b", "2")));
        VersionSource source = new VersionSource();
        VersionRegistry registry = new VersionRegistry(given, source);
        // The given set is a LinkedHashSet so that the expected order a/1 b/2 is fixed; the source
        // is still empty at this point.
        assertEquals("a/1 b/2", registry.describe());

        // Adds under the set's own lock, as VersionSource requires; the next describe picks up c/3
        // without a new registry being built.
        synchronized (source.versions) {
            source.versions.add(new LibraryVersion("c", "3"));
        }
        assertEquals("a/1 b/2 c/3", registry.describe());

        // One thread adds 20000 entries under the lock while this thread calls describe in a loop
        // until it finishes. The loop has no assertions, so the test fails only if describe throws
        // while the set is growing.
        Thread registering = new Thread(() -> {
            for (int i = 0; i < 20000; i++) {
                synchronized (source.versions) {
                    source.versions.add(new LibraryVersion("n" + i, "1"));
                }
            }
        });
        registering.start();
        while (registering.isAlive()) {
            registry.describe();
        }
    }
}
