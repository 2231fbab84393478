/*
 * Immutable pair of nullable strings whose equality, hash and text form all come from both fields,
 * so two instances match only when both values match.
 */
package app.firebase.installations

class InstallationId(@JvmField val fid: String?, @JvmField val authToken: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, in line with equals treating two nulls as equal.
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
