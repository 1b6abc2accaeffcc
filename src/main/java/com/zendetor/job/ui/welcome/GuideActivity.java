/*
 * Shows the first-run guide as a horizontal strip of the config's guide images, followed by a
 * start button, and skipTo starts it for a result. The button and the back key both go through
 * finishGuide. finishGuide records the guide as shown before answering RESULT_OK, so the caller
 * sees the same outcome whichever way the user leaves.
 */
package com.zendetor.job.ui.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.databinding.ActivityGuideBinding;
import com.zendetor.job.ui.MainViewModel;

/**
 * The first-run guide: the config's guide images side by side, then "立即体验". Leaving it in any
 * way counts as seen and answers RESULT_OK.
 */
public class GuideActivity extends BaseActivity<MainViewModel, ActivityGuideBinding> {

    public static void skipTo(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GuideActivity.class), requestCode);
    }

    @Override
    protected ActivityGuideBinding getViewBinding() {
        return ActivityGuideBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each image is exactly one screen wide, so the strip's width is the screen width times
        // the number of guide images; with no images the strip holds none.
        int width = getResources().getDisplayMetrics().widthPixels;
        for (String url : SystemConst.getConfig().getAppGuideImage()) {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.llGuide.addView(image, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
            Glide.with(this).load(url).into(image);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        binding.btStart.setOnClickListener(v -> finishGuide());
    }

    @Override
    public void onBackPressed() {
        finishGuide();
    }

    private void finishGuide() {
        // The guide is marked as shown before the result is set, so it counts as seen even if the
        // caller ignores the result.
        SystemConst.setGuideShown();
        setResult(RESULT_OK);
        finish();
    }
}
