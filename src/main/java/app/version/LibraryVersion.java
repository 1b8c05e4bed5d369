/*
 * Immutable pair of a library name and a required version string. Objects compare and hash by both
 * fields and print in a braced key=value form.
 */
package app.version;

import errors.ErrorHelper;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
        } else {
            // ErrorHelper.fail is called first; if it returns, throw null still stops construction
            // with a NullPointerException.
            ErrorHelper.fail("Null version");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            if (object instanceof LibraryVersion) {
                LibraryVersion libraryVersion = (LibraryVersion) object;
                if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Both field hashes are mixed with 1000003, so two objects with equal names and versions
        // always get equal hashes.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // For name core and version 2, this builds LibraryVersion{libraryName=core, version=2}.
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }
}
