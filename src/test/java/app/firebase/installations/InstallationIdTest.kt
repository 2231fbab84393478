package app.firebase.installations

import org.junit.Assert.*
import org.junit.Test

class InstallationIdTest {
    @Test
    fun equalityHashAndText() {
        val id = InstallationId("f", null)
        assertEquals(InstallationId("f", null), id)
        assertEquals("f".hashCode() * 31, id.hashCode())
        assertEquals("FirebaseInstallationId(fid=f, authToken=null)", id.toString())
    }

    @Test
    fun nullsAndDifferences() {
        assertEquals(0, InstallationId(null, null).hashCode())
        assertEquals(InstallationId(null, null), InstallationId(null, null))
        assertNotEquals(InstallationId(null, "t"), InstallationId("t", null))
        assertNotEquals(InstallationId("f", "t"), InstallationId("f", "u"))
        assertNotEquals(InstallationId("f", "t") as Any, "f")
    }
}
