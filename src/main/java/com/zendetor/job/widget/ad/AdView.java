package com.zendetor.job.widget.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zendetor.job.R;
import com.zendetor.job.bean.BannerBean;
import com.zendetor.job.ui.MainViewModel;
import com.zendetor.job.ui.tools.web.WebViewActivity;
import com.zendetor.job.utils.DensityUtil;

import java.util.List;

/**
 * An ad block: the ads of a position side by side; an ad with an http(s) url opens it in the web
 * view. The ad's title is its description.
 */
public class AdView extends LinearLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the ads; the view model is not needed to show them. */
    public void setData(List<BannerBean.Ads.Ad> list, MainViewModel viewModel) {
        removeAllViews();
        if (list == null) {
            return;
        }
        int gap = DensityUtil.dp2px(getContext(), 4);
        for (BannerBean.Ads.Ad ad : list) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(ad.getTitle());
            LayoutParams params = new LayoutParams(0, DensityUtil.dp2px(getContext(), 80), 1);
            params.setMargins(gap, 0, gap, 0);
            addView(image, params);
            Glide.with(getContext()).load(ad.getImage()).placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder).into(image);
            image.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(ad.getUrl()) && ad.getUrl().startsWith("http")) {
                    WebViewActivity.skipTo(getContext(), ad.getUrl(), ad.getTitle(), true);
                }
            });
        }
    }

    // ---- company page ----

    /** Shows the answer's ads of a position ("36" above the details, "37" below). */
    public void setAds(BannerBean banner, String position) {
        BannerBean.Ads ads = banner.getAds();
        setData(ads == null ? null : "36".equals(position) ? ads.getAd36() : "37".equals(position) ? ads.getAd37() : null, null);
    }
}
