package com.zendetor.job.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.zendetor.job.R
import com.zendetor.job.widget.popup.OnPrivacyPolicyListener

/**
 * The app's dialogs.
 */
object DialogUtils {

    private var loadingDialog: Dialog? = null

    /**
     * The first-run consent: the terms, links to the user agreement and the privacy policy, and
     * the agree and refuse buttons. It cannot be dismissed otherwise.
     */
    fun showPrivacyPolicyDialog(context: Context, agreementUrl: String, privacyUrl: String, listener: OnPrivacyPolicyListener) {
        val pad = (context.resources.displayMetrics.density * 20).toInt()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setPadding(pad, pad / 2, pad, 0)
        val message = TextView(context)
        message.text = "欢迎使用本应用！我们依据相关法律制定了《用户协议》和《隐私政策》，请您在使用前仔细阅读并充分理解。点击“同意”即表示您已阅读并同意上述条款。"
        message.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        content.addView(message)
        content.addView(link(context, "《用户协议》") { listener.onSkipPage(agreementUrl, "用户协议") })
        content.addView(link(context, "《隐私政策》") { listener.onSkipPage(privacyUrl, "隐私政策") })
        AlertDialog.Builder(context)
            .setTitle("用户协议与隐私政策")
            .setView(content)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ -> listener.onBtnConfirm() }
            .setNegativeButton("不同意") { _, _ -> listener.onBtnCancel() }
            .show()
    }

    private fun link(context: Context, text: String, onClick: () -> Unit): TextView {
        val view = TextView(context)
        view.text = text
        view.setTextColor(ContextCompat.getColor(context, R.color.color_0078FF))
        view.setPadding(0, (context.resources.displayMetrics.density * 8).toInt(), 0, 0)
        view.setOnClickListener { onClick() }
        return view
    }

    private fun message(context: Context, title: String?, msg: String?, confirm: String?, cancel: String?,
                        onConfirm: () -> Unit, onCancel: () -> Unit) {
        val builder = AlertDialog.Builder(context).setTitle(title).setMessage(msg)
            .setPositiveButton(confirm ?: "确定") { _, _ -> onConfirm() }
        if (cancel != null) {
            builder.setNegativeButton(cancel) { _, _ -> onCancel() }
        }
        builder.show()
    }

    fun showMessage(context: Context, title: String?, msg: String?, confirm: String?, cancel: String?,
                    onConfirm: Runnable?, onCancel: Runnable?) {
        message(context, title, msg, confirm, cancel, { onConfirm?.run() }, { onCancel?.run() })
    }

    fun showMessage(context: Context, title: String?, msg: String?, confirm: String?, cancel: String?,
                    onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        message(context, title, msg, confirm, cancel, { onConfirm?.invoke() }, { onCancel?.invoke() })
    }

    fun showMessage(context: Context, title: String?, msg: String?, confirm: String?, cancel: String?, onConfirm: Runnable?) {
        message(context, title, msg, confirm, cancel, { onConfirm?.run() }, {})
    }

    fun showMessage(context: Context, title: String?, msg: String?, confirm: String?, cancel: String?, listener: OnDialogListener?) {
        message(context, title, msg, confirm, cancel,
            { listener?.onConfirm(); listener?.onClickSure() },
            { listener?.onCancel(); listener?.onClickCancel() })
    }

    fun showMessage(context: Context, title: String?, msg: String?, listener: OnDialogListener?) {
        showMessage(context, title, msg, "确定", "取消", listener)
    }

    /** One button. */
    fun showMessage(context: Context, title: String?, msg: String?, confirm: String?, onConfirm: Runnable?) {
        message(context, title, msg, confirm, null, { onConfirm?.run() }, {})
    }

    fun showMessage(context: Context, title: String?, msg: String?, onConfirm: Runnable?) {
        message(context, title, msg, "确定", "取消", { onConfirm?.run() }, {})
    }

    /** A spinner over the screen until cancelLoading. */
    fun showLoading(context: Context) {
        cancelLoading()
        val dialog = Dialog(context)
        val bar = ProgressBar(context)
        val box = LinearLayout(context)
        box.gravity = Gravity.CENTER
        box.addView(bar)
        dialog.setContentView(box)
        dialog.setCancelable(false)
        dialog.show()
        loadingDialog = dialog
    }

    fun cancelLoading() {
        val dialog = loadingDialog
        loadingDialog = null
        if (dialog != null && dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: IllegalArgumentException) {
                // its window has gone with its screen
            }
        }
    }
}
