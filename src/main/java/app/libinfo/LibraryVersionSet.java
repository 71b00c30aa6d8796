/*
 * Builds a space-separated "name/version" text for a set of libraries. The constructor fixes the
 * text for the set it is given. getVersionsText then appends whatever the source TypedDelegate's
 * HashSet holds at call time, so entries added to that set later still appear.
 */
package app.libinfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final String versionsText;
    public final TypedDelegate source;

    public LibraryVersionSet(Set<LibraryVersion> libraryVersions, TypedDelegate source) {
        this.versionsText = joinLibraryVersions(libraryVersions);
        this.source = source;
    }

    /**
     * Entries appear in the set's iteration order, with a space only between them. So {lib/1.0,
     * core/2} gives "lib/1.0 core/2", and an empty set gives "".
     */
    public static String joinLibraryVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator i = libraryVersions.iterator();
        while (i.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) i.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (i.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String getVersionsText() {
        Set libraryVersions;
        // source.delegate must be a HashSet, as the default TypedDelegate(int) constructor makes,
        // and the lock is taken on that set itself.
        synchronized ((HashSet) this.source.delegate) {
            libraryVersions = Collections.unmodifiableSet((HashSet) this.source.delegate);
        }
        boolean empty = libraryVersions.isEmpty();
        String str = this.versionsText;
        // With no extra entries the fixed text is returned alone, so there is no trailing space.
        // Otherwise "a/1" plus {b/2} gives "a/1 b/2".
        if (empty) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        TypedDelegate source = this.source;
        synchronized ((HashSet) source.delegate) {
            libraryVersions = Collections.unmodifiableSet((HashSet) source.delegate);
        }
        sb.append(joinLibraryVersions(libraryVersions));
        return sb.toString();
    }
}
