// Stand-in for the VelvaTro campaign SDK's ServerResponse: the status code and body of the
// server's answer to a request.
package ai.velvatro.sdk.request

class ServerResponse(val statusCode: Int, val body: String)
