/*
 * Immutable description of what a data-bound screen binds: a layout, the variable id for its view
 * model and optional extra variables keyed by id.
 */
package pro.clean.greatful.cleaner.base

import android.util.SparseArray
import androidx.annotation.LayoutRes

/**
 * desc   : DataBinding bind data , bindParam config
 */
data class DataBindingConfig(
    @field:LayoutRes
    val layout: Int, val vmVariableId: Int,
    val bindingParams: SparseArray<Any>?
) {
    /**
     * 添加参数，返回新的配置
     */
    fun withParam(variableId: Int, value: Any): DataBindingConfig {
        // Copies the map so the receiver keeps its params; adding id 5 to a config holding {3}
        // gives a new config with {3, 5}, while the old one keeps {3}.
        val clone =  bindingParams?.clone() ?: SparseArray()
        clone.put(variableId,value)
        return DataBindingConfig(layout,vmVariableId,clone)

    }
}
