/*
 * Checks that SettingsKey equality ignores identity: a new instance equals INSTANCE with the same
 * hash code, while an unrelated String does not.
 */
package app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SettingsKeyTest {
    @Test
    public void everyInstanceEqualsTheSingleton() {
        SettingsKey other = new SettingsKey();
        assertEquals(SettingsKey.INSTANCE, other);
        assertEquals(SettingsKey.INSTANCE.hashCode(), other.hashCode());
        assertNotEquals(SettingsKey.INSTANCE, "key");
    }
}
