// Stand-in for the VelvaTro campaign SDK's VelvaTroCode: the error codes the SDK reports.
package ai.velvatro.sdk.utils

enum class VelvaTroCode(val code: Int) {
    /** The VelvaTro server could not be reached. */
    ERROR_NO_CONNECTIVITY(-2),
}
