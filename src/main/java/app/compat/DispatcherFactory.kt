/*
 * Turns an Executor held in a ComponentContainer into a CoroutineDispatcher. The int passed at
 * construction chooses the qualified executor: 0 background, 1 lightweight, 2 blocking, and any
 * other value the UI one. provide simply delegates to createDispatcher, and the four shared
 * companion instances cover each case.
 */
package app.compat

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import container.ComponentContainer
import executors.BackgroundExecutor
import executors.BlockingExecutor
import executors.LightweightExecutor
import executors.UiExecutor
import components.ComponentFactory
import components.Qualified

class DispatcherFactory(@JvmField val container: Int) : ComponentFactory {
    /**
     * Wraps the executor on every call, so each call returns a new dispatcher over the same
     * executor.
     */
    fun createDispatcher(container: ComponentContainer): CoroutineDispatcher {
        when (this.container) {
            0 -> return (container.get(Qualified(
                BackgroundExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> return (container.get(Qualified(
                LightweightExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> return (container.get(Qualified(
                BlockingExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
        // This is the fallback for 3 and every other value; for example, DispatcherFactory(7) also
        // yields the UI executor's dispatcher.
        return (container.get(
            Qualified(UiExecutor::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
    }
    override fun provide(container: ComponentContainer): Any {
        return createDispatcher(container)
    }
    companion object {
        @JvmField
        val ioDispatcher = DispatcherFactory(0)
        @JvmField
        val computeDispatcher = DispatcherFactory(1)
        @JvmField
        val blockingDispatcher = DispatcherFactory(2)
        @JvmField
        val mainDispatcher = DispatcherFactory(3)
    }
}
