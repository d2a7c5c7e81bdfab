package app.ads2

// This class only contains mediation-related fields
data class MediationBodyFields(
    val mediationName: String,
    val libraryVersion: String,
    val adapterVersion: String,
)
