package app.prefs

import typing.GenericType

/**
 * The subclass records Map<String, Any> as its superclass type argument, which stays readable at
 * runtime.
 */
class MapTypeToken : GenericType<Map<String, Any>>()
