/*
 * Carries an SDK error code and message for failed network requests.
 */
package ai.velvatro.sdk.network

class VelvaTroNetworkException(var velvaTroErrCode: Int, var velvaTroErrMessage: String) : Exception()
