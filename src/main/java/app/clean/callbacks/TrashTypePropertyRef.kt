package app.clean.callbacks

import pro.clean.greatful.cleaner.data.bean.CleanFileTrashInfo

/** Property reference wrapper for grouping trash rows by [CleanFileTrashInfo.type]. */
object TrashTypePropertyRef {
    /**
     * Serves as the groupingBy key function, so rows with equal type values form one section.
     */
    val instance = CleanFileTrashInfo::type
}
