/*
 * Edits one piece of text for a caller that waits for a result. skipTo puts the title, tip,
 * content, placeholder and categoryId into a Bundle and starts this screen through the base
 * activity's skipIntentForResult. initData shows them, and the save button returns the edited text
 * under the content key with RESULT_OK.
 */
package com.zendetor.job.ui.my;

import android.content.Intent;
import android.os.Bundle;

import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.databinding.ActivityEditContentBinding;
import com.zendetor.job.ui.MainViewModel;

/**
 * Edits a longer text (a job's description): the title and a tip above it, the placeholder as its
 * hint. Saving answers the text as "content".
 */
public class EditContentActivity extends BaseActivity<MainViewModel, ActivityEditContentBinding> {

    /** categoryId names what the text is about (the job's category). */
    public static void skipTo(BaseActivity context, String title, String tip, String content, String placeholder, String categoryId, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("tip", tip);
        bundle.putString("content", content);
        bundle.putString("placeholder", placeholder);
        bundle.putString("categoryId", categoryId);
        // The requestCode comes back with the result, so the caller's onActivityResult can tell
        // this edit apart from its other requests.
        context.skipIntentForResult(EditContentActivity.class, bundle, requestCode);
    }

    @Override
    protected ActivityEditContentBinding getViewBinding() {
        return ActivityEditContentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding.title.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.tvTip.setText(getIntent().getStringExtra("tip"));
        binding.edtContent.setHint(getIntent().getStringExtra("placeholder"));
        // Both the hint and the text are set, so the placeholder shows only when the passed
        // content is null or empty.
        binding.edtContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
        // Back finishes without setResult, so the caller receives RESULT_CANCELED and no text.
        binding.title.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> {
            // The text is read through the base class's getStringByUI, and the caller reads it
            // back under the same content key.
            setResult(RESULT_OK, new Intent().putExtra("content", getStringByUI(binding.edtContent)));
            finish();
        });
    }
}
