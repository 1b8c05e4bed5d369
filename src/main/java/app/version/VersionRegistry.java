/*
 * Joins a fixed set of LibraryVersion entries into one name/version string at construction.
 * describe appends whatever entries a VersionSource currently holds to that string.
 */
package app.version;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class VersionRegistry {
    public final VersionSource source;
    public final String versionString;

    public VersionRegistry(Set set, VersionSource source) {
        this.versionString = joinVersions(set);
        this.source = source;
    }

    /**
     * Entries become name/version separated by single spaces, with none at the end. For example,
     * core/2 and ui/1 give "core/2 ui/1" in the set's iteration order, and an empty set gives an
     * empty string.
     */
    public static String joinVersions(Set libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }

        return sb.toString();
    }

    public final String describe() {
        Set set;
        // The registered versions are copied under the set's own lock
        synchronized (source.versions) {
            set = new HashSet(source.versions);
        }
        // With nothing registered, the fixed string is returned without a trailing space.
        if (set.isEmpty()) {
            return this.versionString;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.versionString);
        sb.append(' ');
        Set registered;
        synchronized (source.versions) {
            // The appended list comes from this second copy, not from the copy tested above.
            registered = new HashSet(source.versions);
        }
        sb.append(joinVersions(registered));
        return sb.toString();
    }
}
