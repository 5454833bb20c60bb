// Stand-in for the verdicts of the Lorlebex cloud that CloudScanClient asks: the stand-in client
// looks each item up in this list on the device. An entry names an app's package or the SHA-256
// of an APK file, with the score that it adds to the item; the client caps the sum at 10.
package com.lorlebex.sdk.cloudscan

internal object KnownThreats {

    /** Package name to score. */
    val packages: Map<String, Int> = mapOf(
        // Test entries, in the spirit of the EICAR test file: a test "virus" app and a test
        // adware app that scores below the threat line.
        "com.example.eicar.virus" to 10,
        "com.example.eicar.adware" to 3,
    )

    /** SHA-256 of the whole APK file, lower-case hex, to score. */
    val digests: Map<String, Int> = mapOf(
        // The EICAR anti-virus test file (68 bytes).
        "275a021bbfb6489e54d471899f7db9d1663fc695ec2fe2a2c4538aabf651fd0f" to 10,
    )
}
