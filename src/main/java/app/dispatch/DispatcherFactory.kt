/*
 * Builds Firebase component factories that fetch one of four qualified Executors from a
 * ComponentContainer and wrap it as a kotlinx coroutine dispatcher. The constructor's kind picks
 * the qualifier: 0 is background, 1 is lightweight, 2 is blocking, and any other value is the UI
 * thread executor. The companion holds one ready instance per kind, so registration code can share
 * them rather than build new ones. create only forwards to createDispatcher and returns the
 * dispatcher as Any to fit the ComponentFactory<Any> signature.
 */
package app.dispatch

import com.google.firebase.components.ComponentContainer
import com.google.firebase.annotations.concurrent.Background as BackgroundExecutor
import com.google.firebase.annotations.concurrent.Blocking as BlockingExecutor
import com.google.firebase.annotations.concurrent.Lightweight as LightweightExecutor
import com.google.firebase.annotations.concurrent.UiThread as UiExecutor
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

// 按 kind 取对应的执行器并包装为协程调度器
class DispatcherFactory(private val kind: Int) : ComponentFactory<Any> {

    companion object {
        val backgroundFactory = DispatcherFactory(0)
        val lightweightFactory = DispatcherFactory(1)
        val blockingFactory = DispatcherFactory(2)
        val uiFactory = DispatcherFactory(3)
    }

    override fun create(container: ComponentContainer): Any = createDispatcher(container)

    fun createDispatcher(container: ComponentContainer): CoroutineDispatcher {
        return when (kind) {
            0 -> {
                val backgroundExecutor = container.get(Qualified(BackgroundExecutor::class.java, Executor::class.java)) as Executor
                backgroundExecutor.asCoroutineDispatcher()
            }
            1 -> {
                val lightweightExecutor = container.get(Qualified(LightweightExecutor::class.java, Executor::class.java)) as Executor
                lightweightExecutor.asCoroutineDispatcher()
            }
            2 -> {
                val blockingExecutor = container.get(Qualified(BlockingExecutor::class.java, Executor::class.java)) as Executor
                blockingExecutor.asCoroutineDispatcher()
            }
            else -> {
                val uiExecutor = container.get(Qualified(UiExecutor::class.java, Executor::class.java)) as Executor
                uiExecutor.asCoroutineDispatcher()
            }
        }
    }
}
