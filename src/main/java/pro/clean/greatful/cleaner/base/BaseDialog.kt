package pro.clean.greatful.cleaner.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Dialog whose content is the data-bound layout getLayoutId. The binding exists from the first
 * show on; then the subclass's hooks run: bindPresenter/bindData hand it its objects,
 * initViews/setupContent fill it.
 */
abstract class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    var binding: ViewDataBinding? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), getLayoutId(), null, false)
        binding = view
        setContentView(view.root)
        bindPresenter()
        bindData()
        initViews()
        setupContent()
    }

    open fun bindPresenter() {}

    open fun bindData() {}

    open fun initViews() {}

    open fun setupContent() {}
}
