package caller

/** The package calling a service, and whether its signature was verified. */
class CallingPackageInfo(
    val packageName: String,
    val attributionTag: String,
    val packageSignature: ByteArray?,
    val signatureVerified: Boolean
)
