// Stand-in for the VelvaTro campaign SDK's EventResponse: the server's answer to a session
// request. The stand-in sends no request, so none is made.
package ai.velvatro.sdk.request.response

class EventResponse
