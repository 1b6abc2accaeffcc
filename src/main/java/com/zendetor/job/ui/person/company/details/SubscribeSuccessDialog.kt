/*
 * Centered XPopup dialog that shows the WeChat QR code from the app config and saves it on a long
 * press. After a successful download the dialog closes, and after a short delay WeChat's scanner
 * opens with a toast telling the user to pick the saved image from the album. A prompt row stays
 * visible while a permission request is in progress.
 */
package com.zendetor.job.ui.person.company.details

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.zendetor.job.R
import com.zendetor.job.base.SystemConst
import com.zendetor.job.databinding.DialogSubscribeBinding
import com.zendetor.job.utils.ImgUtils
import com.zendetor.job.utils.wechat.WeChatUtils

class SubscribeSuccessDialog(var fragmentActivity: FragmentActivity) : CenterPopupView(fragmentActivity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_subscribe
    }

    override fun onCreate() {
        super.onCreate()
        val binding = DialogSubscribeBinding.bind(popupContentView)
        val wechatQrcode = SystemConst.getConfig().wechat_qrcode
        ImgUtils.load(
            context, wechatQrcode,
            binding.ivSubscribePic
        )
        binding.ivSubscribePic.setOnLongClickListener {
            ImgUtils.downloadImage(fragmentActivity, wechatQrcode, object :
                ImgUtils.DownloadImageListener{
                override fun downloadSuccess() {
                    dismiss()
                    // The 500 ms delay on the main looper means the popup has started closing
                    // before WeChat opens.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        WeChatUtils.toWeChatScanDirect(fragmentActivity)
                        ToastUtils.showLong("打开右下角\"相册\"，选择二维码图片识别")
                    }, 500)
                }

                override fun permissionRequestStart() {
                    binding.llRequestPermission.visibility = View.VISIBLE
                }

                override fun permissionRequestEnd() {
                    binding.llRequestPermission.visibility = View.GONE
                }
            })
            // Returning true consumes the long press, so no click follows it.
            true
        }
        binding.tvKnow.setOnClickListener { dismiss() }
    }
}
