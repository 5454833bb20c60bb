/*
 * Describes one feature row: label, resource id, action string and an ad unit that defaults to
 * AD_UNIT_NATIVE_FUNCTION_1.
 */
package pro.clean.greatful.cleaner.data.bean

import adunit.AdUnit
import com.chad.library.adapter.base.entity.MultiItemEntity

data class FunctionInfo(
    val name: String,
    val resId: Int,
    val dataType: Int = 0,
    val actionType: String,
    val configMob: AdUnit = AdUnit.AD_UNIT_NATIVE_FUNCTION_1,
    val txt: String = ""
) : MultiItemEntity {
    override val itemType: Int
        get() = dataType
}
