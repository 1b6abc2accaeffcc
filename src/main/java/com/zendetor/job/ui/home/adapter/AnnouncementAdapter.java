/*
 * Builds the notice ticker's pages for a Banner, each page a single TextView showing one notice
 * title. The view is built in code, so no layout is inflated.
 */
package com.zendetor.job.ui.home.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.zendetor.job.R;
import com.zendetor.job.bean.AnnouncementBean;

import java.util.List;

/**
 * The notice ticker's pages: one notice title each.
 */
public class AnnouncementAdapter extends BannerAdapter<AnnouncementBean.Items, AnnouncementAdapter.Holder> {

    public AnnouncementAdapter(List<AnnouncementBean.Items> list) {
        super(list);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // The text fills the page and is cut to one line with a trailing ellipsis, so a long title
        // cannot change the ticker's height.
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTextSize(14);
        text.setTextColor(parent.getContext().getResources().getColor(R.color.color_333333));
        return new Holder(text);
    }

    @Override
    public void onBindView(Holder holder, AnnouncementBean.Items data, int position, int size) {
        holder.title.setText(data.getTitle());
    }

    /**
     * The holder keeps the TextView itself as its title view, because the item has no other child
     * views.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(TextView view) {
            super(view);
            title = view;
        }
    }
}
