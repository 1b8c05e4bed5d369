/*
 * A shared, mutable HashSet of LibraryVersion entries that VersionRegistry reads on every describe
 * call; it holds no logic of its own.
 */
package app.version;

import java.util.HashSet;
import java.util.Set;

/**
 * Versions registered at run time. Callers add to the set under the set's own lock.
 */
public final class VersionSource {
    public final Set<LibraryVersion> versions = new HashSet<>();
}
