package com.zendetor.job.ui.company.resumes;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.zendetor.job.R;
import com.zendetor.job.bean.ResumesBean;
import com.zendetor.job.databinding.ItemResumeBinding;
import com.zendetor.job.utils.FormatDateUtils;

/**
 * One resume row of list style 1: photo, name and update time, "sex·age·education·experience",
 * then the job intention and region.
 */
public class ResumesBinder extends QuickViewBindingItemBinder<ResumesBean.Items, ItemResumeBinding> {
    @Override
    public ItemResumeBinding onCreateViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        return ItemResumeBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public void convert(BinderVBHolder<ItemResumeBinding> holder, ResumesBean.Items item) {
        ItemResumeBinding binding = holder.getViewBinding();
        photo(binding.ivPhoto, item.getPhoto());
        binding.tvName.setText(item.getFullname());
        binding.tvTime.setText(FormatDateUtils.getRelativeTime(item.getRefreshtime()));
        binding.tvInfo.setText(info(item));
        binding.tvIntention.setText(join(" | ", intention(item), item.getRegion_value()));
    }

    /** The photo, or the plain avatar when there is none or it fails to load. */
    static void photo(ImageView view, String url) {
        Glide.with(view).load(TextUtils.isEmpty(url) ? null : url).placeholder(R.drawable.avatar_default_person)
                .error(R.drawable.avatar_default_person).into(view);
    }

    /** "sex·age·education·experience", leaving out what the resume lacks. */
    public static String info(ResumesBean.Items item) {
        return join("·", item.getSex_value(), item.getAge() > 0 ? item.getAge() + "岁" : "", item.getEdu_value(), item.getExp_value());
    }

    static String intention(ResumesBean.Items item) {
        return "求职意向：" + (TextUtils.isEmpty(item.getIntention()) ? "不限" : item.getIntention());
    }

    /** The non-empty parts joined by the separator. */
    static String join(String separator, String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? separator : "").append(part);
            }
        }
        return text.toString();
    }
}
