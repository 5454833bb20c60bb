package config

/**
 * The policy ImageTaskHandler's kind 2 starts from (ImageTaskHandler.create); only DEFAULT is
 * named. Nothing in the tree reads it further.
 */
enum class Policy {
    DEFAULT
}
