/*
 * Builds the app's dialogs in code from AlertDialog and plain views, and reports the user's
 * choices through the callbacks and listeners that callers pass in. Every showMessage overload
 * goes through one private builder, which supplies a default confirm label and adds a cancel
 * button only when a cancel label is given. The only shared state is loadingDialog, which
 * showLoading replaces and cancelLoading clears. The purchase dialogs read prices from
 * SystemConst's config, choosing the VIP rate from the current company. The share dialogs build
 * links from the site url and send them to WeChat or the clipboard.
 */
package com.zendetor.job.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.zendetor.job.utils.wechat.WeChatUtils
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.zendetor.job.R
import com.zendetor.job.base.SystemConst
import com.zendetor.job.bean.CodeValueBean
import com.zendetor.job.bean.VipMealBean
import com.zendetor.job.ui.my.vip.details.OnVipMealDetailsPopupListener
import com.zendetor.job.widget.popup.OnMoneyBuyEbListener
import com.zendetor.job.widget.popup.OnMoneyBuySmsListener
import com.zendetor.job.widget.popup.OnPrivacyPolicyListener

/**
 * The app's dialogs.
 */
object DialogUtils {

    /**
     * Shared by every caller, so any call to cancelLoading closes whichever spinner was shown
     * last, whoever opened it.
     */
    private var loadingDialog: Dialog? = null

    /**
     * The first-run consent: the terms, links to the user agreement and the privacy policy, and
     * the agree and refuse buttons. It cannot be dismissed otherwise.
     */
    fun showPrivacyPolicyDialog(context: Context, agreementUrl: String, privacyUrl: String, listener: OnPrivacyPolicyListener) {
        // Twenty dp converted to pixels by truncation; the top padding is half of it.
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
        // Back and outside taps do not close this dialog, and the two links call onSkipPage
        // without closing it, so it closes through one of the two buttons.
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

    /**
     * A null confirm label falls back to "确定"; a null cancel label leaves a single button, and
     * onCancel then never runs. The builder stays cancelable, so back or an outside tap closes the
     * dialog without calling either callback.
     */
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

    /**
     * Each button calls both of the listener's paired methods, onConfirm then onClickSure, or
     * onCancel then onClickCancel, so an implementation may handle either name.
     */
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

    /**
     * Unlike the one-button overload above, this one adds a "取消" button, which only closes the
     * dialog.
     */
    fun showMessage(context: Context, title: String?, msg: String?, onConfirm: Runnable?) {
        message(context, title, msg, "确定", "取消", { onConfirm?.run() }, {})
    }

    /** A spinner over the screen until cancelLoading. */
    @JvmOverloads
    fun showLoading(context: Context, msg: String? = null) {
        // Closing any tracked spinner first means a second call to showLoading does not leave the
        // earlier spinner on screen and no longer tracked.
        cancelLoading()
        val dialog = Dialog(context)
        val bar = ProgressBar(context)
        val box = LinearLayout(context)
        box.gravity = Gravity.CENTER
        box.addView(bar)
        if (msg != null) {
            box.addView(TextView(context).apply { text = msg })
        }
        dialog.setContentView(box)
        dialog.setCancelable(false)
        dialog.show()
        loadingDialog = dialog
    }

    fun cancelLoading() {
        // The field is cleared before dismissing, so a repeated call finds nothing and does
        // nothing.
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

    // ---- VIP and e-coins ----

    private fun isVip() = SystemConst.getCompanyBean()?.isIs_vip ?: false

    /**
     * Stacks the views vertically with the privacy dialog's padding, 20dp at the sides and half
     * that on top, for use as a dialog's custom view.
     */
    private fun column(context: Context, vararg views: View): LinearLayout {
        val pad = (context.resources.displayMetrics.density * 20).toInt()
        val box = LinearLayout(context)
        box.orientation = LinearLayout.VERTICAL
        box.setPadding(pad, pad / 2, pad, 0)
        views.forEach { box.addView(it) }
        return box
    }

    /** A VIP package's details, with the button that buys it. */
    fun showBuyVipMealDetailsPopup(activity: Activity, bean: VipMealBean, listener: OnVipMealDetailsPopupListener) {
        AlertDialog.Builder(activity).setTitle(bean.name)
            .setMessage("价格：¥${bean.price}\n有效期：${bean.days}天\n\n${bean.intro ?: ""}")
            .setPositiveButton("立即购买") { _, _ -> listener.onBuy(bean) }
            .setNegativeButton("取消", null)
            .show()
    }

    /** E-coin purchase: a preset amount or a custom one (yuan), at the config's rate for the company. */
    fun showMoneyBuyEbPopup(activity: Activity, listener: OnMoneyBuyEbListener) {
        // The rate turns yuan into e-coins, at the VIP or non-VIP price. Each preset's label shows
        // the coins it buys, so at a rate of 10 the ¥50 button reads 500.
        val rate = SystemConst.getConfig().getBuyVirtualCurrency(isVip())
        val name = SystemConst.getEbTextName()
        val group = RadioGroup(activity)
        listOf(10, 50, 100).forEach { price ->
            val button = RadioButton(activity)
            // Each button's view id is its price, so the checked id read back on purchase is the
            // amount in yuan, and check(10) preselects ¥10.
            button.id = price
            button.text = "¥$price（${price * rate}$name）"
            group.addView(button)
        }
        group.check(10)
        val custom = EditText(activity)
        custom.hint = "自定义金额(元)"
        custom.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        AlertDialog.Builder(activity).setTitle("购买$name")
            .setView(column(activity, group, custom))
            .setPositiveButton("立即购买") { _, _ ->
                val text = custom.text.toString().trim()
                // An empty custom field buys the checked preset and passes true. A typed amount
                // overrides the presets and passes false, with its coins truncated by toLong; for
                // example "12.5" at rate 10 buys 125. Text that does not parse, or is not above
                // zero, only shows a toast, and the dialog still closes.
                if (text.isEmpty()) {
                    val price = group.checkedRadioButtonId
                    listener.onBuyEb(price.toLong() * rate, price.toDouble(), true)
                } else {
                    val price = text.toDoubleOrNull() ?: 0.0
                    if (price <= 0) {
                        ToastUtils.showShort("请输入正确的金额")
                    } else {
                        listener.onBuyEb((price * rate).toLong(), price, false)
                    }
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /** SMS for e-coins at the config's price; more than the balance (eMoney) is refused here. */
    fun showMoneyBuySmsPopup(activity: Activity, eMoney: Int, listener: OnMoneyBuySmsListener) {
        val price = SystemConst.getConfig().getExchangeSmsPrice(isVip())
        val name = SystemConst.getEbTextName()
        val info = TextView(activity)
        info.text = "当前余额 $eMoney$name，每条短信 $price$name"
        val count = EditText(activity)
        count.hint = "兑换短信条数"
        count.inputType = InputType.TYPE_CLASS_NUMBER
        AlertDialog.Builder(activity).setTitle("兑换短信")
            .setView(column(activity, info, count))
            .setPositiveButton("兑换") { _, _ ->
                val smsNum = count.text.toString().trim().toIntOrNull() ?: 0
                // The cost is the count times the price, checked against the eMoney passed in. For
                // example, 5 messages at 3 cost 15: refused with a toast when eMoney is 10,
                // otherwise sent to onBuySms as cost and count. A blank or non-numeric count
                // becomes 0 and is refused.
                when {
                    smsNum <= 0 -> ToastUtils.showShort("请输入兑换条数")
                    smsNum * price > eMoney -> ToastUtils.showShort("${name}余额不足，需要${smsNum * price}$name")
                    else -> listener.onBuySms(smsNum * price, smsNum)
                }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    // ---- job page ----

    /** The title, the message, a picture below it and one button. */
    fun showPicDialog(context: Context, @DrawableRes pic: Int, title: String?, msg: String?, button: String?, onClick: () -> Unit) {
        val image = ImageView(context)
        image.setImageResource(pic)
        // The picture is the dialog's custom view, which AlertDialog places below the message.
        AlertDialog.Builder(context).setTitle(title).setMessage(msg).setView(image)
            .setPositiveButton(button) { _, _ -> onClick() }
            .show()
    }

    // ---- company page ----

    /** The picture full-screen; a tap closes it. */
    fun showImageViewer(activity: Activity, view: ImageView, url: String) {
        // The thumbnail's current drawable stands in while the full image loads; with no next
        // step, a tap only closes the viewer.
        showImage(activity, url, view.drawable, null)
    }

    /** The album from the position: a photo full-screen (a tap shows the next), a video in the device's player. */
    fun showImageList(activity: Activity, position: Int, list: ArrayList<LocalMedia>) {
        val media = list[position]
        if (media.mimeType.startsWith("video")) {
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(media.path), "video/*"))
        } else {
            // Each tap closes the current photo and opens the item at position + 1, so the album
            // steps forward one dialog at a time. The last photo's tap just closes it, and a video
            // met on the way opens in a player and ends the sequence.
            showImage(activity, media.path, null) { if (position + 1 < list.size) showImageList(activity, position + 1, list) }
        }
    }

    private fun showImage(activity: Activity, url: String, placeholder: Drawable?, next: (() -> Unit)?) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(activity)
        // When no placeholder is passed, the app's img_placeholder shows until Glide has loaded
        // the url.
        Glide.with(activity).load(url).placeholder(placeholder ?: ContextCompat.getDrawable(activity, R.drawable.img_placeholder)).into(image)
        image.setOnClickListener { dialog.dismiss(); next?.invoke() }
        dialog.setContentView(image)
        dialog.show()
    }

    /** The link of a company's page, or of its job when jobId is given. */
    private fun shareLink(id: String, jobId: String) =
        SystemConst.getSiteUrl() + if (jobId.isEmpty()) "/company/$id" else "/job/$jobId"

    /** Shares a company (or its job) to WeChat friends or Moments, or copies the link; with poster, also offers the poster. */
    fun showShareDetailPopup(activity: Activity, id: String, jobId: String, title: String?, intro: String?, logoUrl: String, poster: Boolean) {
        // The link points at the job when jobId is non-empty, and otherwise at the company page.
        val link = shareLink(id, jobId)
        // The dialog is created before its options so that each option's click can dismiss it
        // before running its action.
        val dialog = AlertDialog.Builder(activity).setTitle("分享到").setNegativeButton("取消", null).create()
        val option = { text: String, onClick: () -> Unit -> link(activity, text) { dialog.dismiss(); onClick() } }
        val options = mutableListOf(
            option("微信好友") { shareToWeChat(activity, link, title, intro, SendMessageToWX.Req.WXSceneSession) },
            option("朋友圈") { shareToWeChat(activity, link, title, intro, SendMessageToWX.Req.WXSceneTimeline) },
            option("复制链接") { copyLink(activity, link) })
        // The poster option reuses the same id and jobId, so the poster shows the same link.
        if (poster) options.add(option("生成海报") { showSharePosterPopup(activity, id, jobId) })
        dialog.setView(column(activity, *options.toTypedArray()))
        dialog.show()
    }

    fun shareUrl(activity: Activity, id: String, jobId: String, title: String, intro: String?, logoUrl: String) {
        // Shows the same share dialog with the poster option left out.
        showShareDetailPopup(activity, id, jobId, title, intro, logoUrl, false)
    }

    /** A poster of the page: the site's name and the page's link, to copy. */
    fun showSharePosterPopup(activity: Activity, id: String, jobId: String) {
        val link = shareLink(id, jobId)
        val name = TextView(activity)
        name.text = activity.getString(R.string.app_name)
        name.textSize = 22f
        val text = TextView(activity)
        text.text = "打开链接查看\n$link"
        AlertDialog.Builder(activity).setTitle("分享海报")
            .setView(column(activity, name, text))
            .setPositiveButton("复制链接") { _, _ -> copyLink(activity, link) }
            .setNegativeButton("关闭", null)
            .show()
    }

    /**
     * Puts the link on the clipboard as plain text labelled "link", then confirms with a toast.
     */
    private fun copyLink(context: Context, link: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("link", link))
        ToastUtils.showShort("链接已复制")
    }

    /**
     * Stops with a toast when WeChat is not installed. Otherwise it sends a webpage message with
     * the link, title and intro to the given scene, friends or Moments; the transaction carries
     * the current time so that each request gets its own id.
     */
    private fun shareToWeChat(activity: Activity, link: String, title: String?, intro: String?, scene: Int) {
        val api = WeChatUtils.getApi(activity)
        if (!api.isWXAppInstalled) {
            ToastUtils.showShort("未安装微信")
            return
        }
        val page = WXWebpageObject()
        page.webpageUrl = link
        val message = WXMediaMessage(page)
        message.title = title
        message.description = intro
        val req = SendMessageToWX.Req()
        req.transaction = "share" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        api.sendReq(req)
    }

    // ---- posting a job ----

    fun interface OnSingleSelectListener {
        /**
         * index is the position in the list passed to showCustomSingleSelectPopup.
         */
        fun onSelect(index: Int)
    }

    /** A list of options, the selected one checked; a tap picks one and closes. */
    fun showCustomSingleSelectPopup(activity: Activity, title: String?, list: List<CodeValueBean>, selectedIndex: Int,
                                    listener: OnSingleSelectListener) {
        // The labels are the beans' values in list order, so which is an index into that list, and
        // a selectedIndex of -1 checks nothing. A tap dismisses the dialog before reporting.
        AlertDialog.Builder(activity).setTitle(title)
            .setSingleChoiceItems(list.map { it.value }.toTypedArray(), selectedIndex) { dialog, which ->
                dialog.dismiss()
                listener.onSelect(which)
            }
            .show()
    }
}
