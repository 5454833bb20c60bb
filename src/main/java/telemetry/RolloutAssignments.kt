package telemetry

import v4.Logger

/**
 * Holds a list capped at maxEntries that is replaced as a whole and read as a copy, with both
 * operations holding the instance lock. The list-taking constructor uses the caller's list itself
 * as the backing store.
 */
class RolloutAssignments {

  @JvmField
  val assignments: MutableList<Any?>

  @JvmField
  var maxEntries: Int

  constructor() {
    assignments = ArrayList()
    maxEntries = 128
  }

  constructor(routes: ArrayList<Any?>) {
    assignments = routes
    maxEntries = 128
  }

  @Synchronized
  fun getAssignments(): List<Any?> {
          return java.util.Collections.unmodifiableList(ArrayList(assignments))
        }

  fun hasRoom() = maxEntries < assignments.size
  /**
   * Replaces the assignments in memory.
   */
  @Synchronized
  fun replaceAssignments(assignments: List<Any?>): Boolean {
    this.assignments.clear()
    return if (assignments.size > maxEntries) {
      Logger.instance.log(
        "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + maxEntries,
        null,
      )
      // Input over the cap is cut down, e.g. 200 entries keep the first 128 under the default cap.
      // Old contents are always cleared first, and the result comes from addAll, so it is false
      // for empty input.
      this.assignments.addAll(assignments.subList(0, maxEntries))
    } else {
      this.assignments.addAll(assignments)
    }
  }
}
