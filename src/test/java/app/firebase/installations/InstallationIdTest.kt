/*
 * Checks InstallationId's value behavior with null fields: equal values compare equal, ("f", null)
 * hashes to "f".hashCode() * 31 because the null token adds 0, and toString names both fields.
 */
package app.firebase.installations

import org.junit.Assert.*
import org.junit.Test

class InstallationIdTest {
    @Test
    fun equalityHashAndTextWithNulls() {
        val id = InstallationId("f", null)
        assertEquals(listOf(InstallationId("f", null), "f".hashCode() * 31, "FirebaseInstallationId(fid=f, authToken=null)"),
            listOf(id, id.hashCode(), id.toString()))
        assertEquals(InstallationId(null, null), InstallationId(null, null))
        assertNotEquals(InstallationId(null, "f"), id)
        assertNotEquals(InstallationId("f", "t"), id)
    }
}
