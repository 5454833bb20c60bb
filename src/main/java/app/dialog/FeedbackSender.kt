/*
 * Turns a complaint picked in the rating dialog into analytics events, a mail chooser and a stored
 * flag. sendFeedback maps the list position to a complaint string and logs events through d.t. It
 * opens an ACTION_SENDTO chooser when the dialog binding exists, then notifies the dialog's
 * listener, dismisses the dialog and stores "is_score" as true.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import android.util.Log
import app.binding2.RateDialogBinding
import app.mail.MailInfo
import app.prefs.SpUtils
import app.prefs.SpUtilsProvider
import com.bumptech.glide.d
import pro.clean.greatful.cleaner.R

class FeedbackSender(@JvmField val dialog: RateDialog) {

    fun sendFeedback(position: Int) {
        val array = dialog.context.resources.getStringArray(R.array.rate_report_list)
        // Positions 1 to 3 pick a complaint string, and position 0 or any other position gives an
        // empty mail body.
        val selectedOption = when (position) {
            1 -> dialog.context.getString(R.string.many_bug_txt)
            2 -> dialog.context.getString(R.string.incomplete_functions)
            3 -> dialog.context.getString(R.string.many_ads_txt)
            else -> ""
        }

        d.t("rate_submit_${dialog.rating + 1}")
        // array[position] throws if position is outside the rate_report_list array, and it does so
        // before any mail, dismiss or save step runs.
        d.t("feedback_click_${array[position]}")

        if ((dialog.binding as RateDialogBinding?) != null) {
            val context = dialog.context

            // Open a mail chooser with the selected complaint as body text
            Log.i("", "onSendMail---$selectedOption")
            val uri = Uri.parse("mailto:feedback@mail.example")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            MailInfo.prepareSubject()
            MailInfo.prepareBody()
            intent.putExtra(Intent.EXTRA_SUBJECT, "Greatful CleanerFeedback ")
            intent.putExtra(Intent.EXTRA_TEXT, selectedOption)
            val chooser = Intent.createChooser(intent, context.getString(R.string.send_mail_txt))
            if (chooser != null) {
                context.startActivity(chooser)
            }
        }

        // The listener, the dismiss and the stored flag run whether or not the binding was null.
        dialog.selectListener.onConfirm()
        dialog.dismiss()

        SpUtils.putBoolean2(SpUtilsProvider.getSpUtils(), "is_score", true)
    }
}
