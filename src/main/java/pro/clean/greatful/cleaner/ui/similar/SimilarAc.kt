package pro.clean.greatful.cleaner.ui.similar

import scene.AdScene
import app.binding2.SimilarFragmentBinding
import app.cache.CallbackLambda
import app.cleaner.lorlebex.BackgroundJobRunnable
import app.cleaner.lorlebex.LorlebexCloudClient
import com.bumptech.glide.g_2
import firebase.ActionLambda
import handler.AdRequestHandler
import kotlin.jvm.internal.Ref
import pro.clean.greatful.cleaner.BR
import pro.clean.greatful.cleaner.R
import pro.clean.greatful.cleaner.base.BaseBindAdActivity
import region.Region
import session.CleanSession
import similar.ScopeAction
import similar.SimilarCallbacks
import similar.SimilarListState
import similar.SimilarProgressAction

/**
 * Similar photos: the cloud client's gate, then the scan of the camera photos, while the scanner
 * card counts up. At the end of the count the groups open in the photo details (ActionLambda kind
 * 5), where the checked ones are deleted; with no groups the empty view under the card shows.
 */
class SimilarAc : BaseBindAdActivity<SimilarViewModel, SimilarFragmentBinding>() {

    /** The clean session of the scan, stored here by the cloud client's first message. */
    lateinit var sdkClean: CleanSession

    /** Set once the scan has delivered its rows (CallbackLambda case 6 on scanner). */
    var isScanStarted = false

    /** The details open at the end of the count only when the scan has found groups. */
    val openDetailsOnFinish: Boolean
        get() = isScanStarted && !mViewModel.scanner.value.isNullOrEmpty()

    override fun functionType() = AdScene.PICTURES
    override fun getLayoutId(): Int = R.layout.activity_similar_file

    override fun initParams() {}

    override fun onBindingReady() {
        setBindingVariable(BR.clickProxy, SimilarListState(this))
    }

    override fun initView() {
        mViewModel.scanner.observe(this) {
            CallbackLambda(this, 6).invoke(it)
            // The count has already ended (kind 5 cleared blockBack): finish with these rows now.
            if (!blockBack) ActionLambda(this, 5).invoke()
        }
    }

    override fun onReady() {
        blockBack = true
        // 50 ticks of 100 ms, each adding 2 to the count; kind 5 ends it.
        val progress = Ref.IntRef()
        g_2.g(this,
            100L, 50,
            ScopeAction.SCOPE_ACTION, { ActionLambda(this, 5).invoke() },
            SimilarProgressAction(progress, this), ScopeAction.STRING_ACTION
        )

        // The cloud client checks its host on a worker thread; its messages start the scan.
        val callbacks = SimilarCallbacks(mViewModel, Ref.LongRef(), Ref.ObjectRef<Any>())
        callbacks.activity = this
        val client = LorlebexCloudClient(this, Region.INTL)
        client.sink = AdRequestHandler(this, Region.INTL, callbacks)
        Thread(BackgroundJobRunnable(client, 0)).start()
    }
}
