/*
 * Holds a library name and version as a value. equals matches another LibraryVersion only when
 * both strings are equal, and hashCode mixes both hashes so equal pairs hash alike in the sets
 * that LibraryVersionSet joins.
 */
package app.libinfo;

import textutil.StringBuilders;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * A null version is rejected with NullPointerException. The name is stored unchecked, yet
     * equals and hashCode call methods on it.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version != null) {
            this.version = version;
            return;
        }
        throw new NullPointerException("Null version");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            if (this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringBuilders.finish(sb, this.version, "}");
    }

}
