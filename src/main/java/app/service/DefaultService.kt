package app.service

/**
 * The shared service the single photo screen makes sure of when it is built ([ServiceHolder]).
 */
class DefaultService
