package config

/**
 * What ImageTaskHandler.createModel builds from its counter and its policy.
 */
class PolicyConfig(val value: Int, val policy: Policy)
