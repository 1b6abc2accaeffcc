package com.zendetor.job.utils.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * One tap on a list row: the list's adapter, the row's view and its position.
 */
public class AdapterItemClickBean {
    public final BaseQuickAdapter<?, ?> adapter;
    public final View view;
    public final int position;

    public AdapterItemClickBean(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }
}
