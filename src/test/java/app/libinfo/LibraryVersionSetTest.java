/*
 * Checks that the version text joins the fixed versions and the live source versions as
 * name/version separated by spaces, and that LibraryVersion compares by both name and version.
 */
package app.libinfo;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.HashSet;
import org.junit.Test;

public class LibraryVersionSetTest {
    @Test
    public void versionsTextJoinsFixedAndSourceSets() {
        // Type 0 yields a delegate that the test can cast to HashSet and fill later.
        TypedDelegate source = new TypedDelegate(0);
        LibraryVersionSet set = new LibraryVersionSet(Collections.singleton(new LibraryVersion("a", "1")), source);
        assertEquals("a/1", set.getVersionsText());
        ((HashSet<LibraryVersion>) source.delegate).add(new LibraryVersion("b", "2"));
        assertEquals("a/1 b/2", set.getVersionsText());
    }

    @Test
    public void libraryVersionEqualityHashAndText() {
        LibraryVersion v = new LibraryVersion("a", "1");
        assertEquals(v, new LibraryVersion("a", "1"));
        assertEquals(v.hashCode(), new LibraryVersion("a", "1").hashCode());
        assertNotEquals(v, new LibraryVersion("a", "2"));
        assertNotEquals(v, new LibraryVersion("b", "1"));
        // A string with the same text is not equal; equality requires another LibraryVersion.
        assertNotEquals(v, "a/1");
        assertEquals("LibraryVersion{libraryName=a, version=1}", v.toString());
    }
}
