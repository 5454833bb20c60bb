package callback

/**
 * Hears one result through [success]. It is also a (T) -> Unit, so it goes where a function is
 * taken.
 */
abstract class OnSuccessCallBack<T> : (T) -> Unit {
    abstract fun success(result: T)

    override fun invoke(result: T) = success(result)
}
