package pro.clean.greatful.cleaner.ui.img

import android.app.Activity
import android.view.View
import app.binding2.CommonHintBinding
import app.binding2.PhotoDetailsBinding
import app.clean.helpers.FileUtils
import app.dialog.ChoiceDialog
import app.photo.PhotoSortMode
import app.photo.TestMediaStore.Companion.idleUntil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pro.clean.greatful.cleaner.R
import query.FileType

/** Opens the details screen as the photo tab's recent card does, on the photos in MediaStore. */
fun openDetails(): PhotoDetailsAc {
    val app = RuntimeEnvironment.getApplication()
    val photos = FileUtils.queryFilesByType(app, FileType.IMG, "0", System.currentTimeMillis())!!
    val tab = Robolectric.buildActivity(Activity::class.java).setup().get()
    PhotoViewModel.openDayGroups(tab, app.getString(R.string.recent_Picture), PhotoSortMode.PHOTO_RECENT, photos)
    return Robolectric.buildActivity(PhotoDetailsAc::class.java, shadowOf(tab).nextStartedActivity).setup().get()
}

/** The row view [id] at [position] of the details list. */
fun PhotoDetailsAc.row(position: Int, id: Int): View {
    val list = (mDatabind as PhotoDetailsBinding).recyclerView
    idleUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
    return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
}

/** Taps Select, then the check boxes at [positions]. */
fun PhotoDetailsAc.select(vararg positions: Int) {
    (mDatabind as PhotoDetailsBinding).titleText.performClick()
    positions.forEach { row(it, R.id.check_view).performClick() }
}

/** Confirms the hint dialog on screen. */
fun confirm() {
    idleUntil("the hint dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    ((ShadowDialog.getLatestDialog() as ChoiceDialog).binding as CommonHintBinding).messageText.performClick()
}
