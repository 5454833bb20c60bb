// Stand-in for the VelvaTro campaign SDK's ServerRequestPath: the server endpoints a request goes
// to, here only the event endpoint of a session.
package ai.velvatro.sdk.request

enum class ServerRequestPath {
    GET_EVENT,
}
