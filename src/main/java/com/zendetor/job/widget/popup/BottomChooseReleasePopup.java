/*
 * Keeps one form state behind three tabs: a typed headcount, an education label list and an
 * experience label list. Both lists take their options from the system dictionary. A label tap
 * stores the chosen code and posts an event at once with the popup still open. Confirm posts the
 * same kind of event with its dismiss flag set. Each event carries the headcount, and each code
 * together with its display value looked up from the dictionary lists.
 */
package com.zendetor.job.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.donkingliang.labels.LabelsView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.zendetor.job.R;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.BottomChooseReleaseEvent;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.databinding.PopupBottomChooseReleaseBinding;

import java.util.List;

/**
 * The posting form's headcount (tab 0), education (tab 1) and experience (tab 2) popup. Each
 * choice is posted as a BottomChooseReleaseEvent; confirm posts one that closes the popup.
 */
public class BottomChooseReleasePopup extends BottomPopupView {
    /**
     * The tab shown first: 0, 1 or 2, the same indexes showTab uses.
     */
    private final int mTab;
    private final int mPeoples;
    private String mEduCode;
    private String mWorkExpCode;
    private List<CodeValueBean> mEdus;
    private List<CodeValueBean> mExps;
    private PopupBottomChooseReleaseBinding binding;

    public BottomChooseReleasePopup(Context context, int tab, int peoples, String eduCode, String workExpCode) {
        super(context);
        mTab = tab;
        mPeoples = peoples;
        mEduCode = eduCode;
        mWorkExpCode = workExpCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_bottom_choose_release;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = PopupBottomChooseReleaseBinding.bind(getPopupContentView());
        // Kept in fields so that valueOf can map the chosen codes back to display values at post
        // time.
        mEdus = SystemConst.getDict().getEDUCATION();
        mExps = SystemConst.getDict().getEXPERIENCE();
        binding.edtPeople.setText(String.valueOf(mPeoples));
        showOptions(binding.lvEdu, mEdus, mEduCode);
        showOptions(binding.lvExp, mExps, mWorkExpCode);
        binding.lvEdu.setOnLabelClickListener((label, data, position) -> {
            mEduCode = ((CodeValueBean) data).getCode();
            post(false);
        });
        binding.lvExp.setOnLabelClickListener((label, data, position) -> {
            mWorkExpCode = ((CodeValueBean) data).getCode();
            post(false);
        });
        binding.tvTabPeople.setOnClickListener(v -> showTab(0));
        binding.tvTabEdu.setOnClickListener(v -> showTab(1));
        binding.tvTabExp.setOnClickListener(v -> showTab(2));
        binding.tvConfirm.setOnClickListener(v -> post(true));
        showTab(mTab);
    }

    private static void showOptions(LabelsView view, List<CodeValueBean> options, String code) {
        // A tap selects one label, and tapping the selected label doesn't clear it, so once a
        // choice is made it stays set.
        view.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY);
        view.setLabels(options, (label, position, data) -> data.getValue());
        for (int i = 0; i < options.size(); i++) {
            // Preselects the label whose code matches the given one; a null or unknown code
            // selects nothing.
            if (options.get(i).getCode().equals(code)) {
                view.setSelects(i);
            }
        }
    }

    private void showTab(int tab) {
        TextView[] tabs = {binding.tvTabPeople, binding.tvTabEdu, binding.tvTabExp};
        // Tabs and pages pair by index. The chosen tab turns orange and only its page shows; the
        // other two are gone, not just hidden.
        View[] pages = {binding.llPeople, binding.lvEdu, binding.lvExp};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(getContext(), i == tab ? R.color.color_FF6000 : R.color.color_333333));
            pages[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A linear search; an unmatched or null code gives an empty value.
     */
    private static String valueOf(String code, List<CodeValueBean> options) {
        for (CodeValueBean option : options) {
            if (option.getCode().equals(code)) {
                return option.getValue();
            }
        }
        return "";
    }

    /** The typed headcount; an empty or zero one keeps the headcount the popup opened with. */
    private int peoples() {
        String typed = binding.edtPeople.getText().toString().trim();
        // For example, opened with 3: typing "" or "0" gives 3, and typing "5" gives 5.
        int peoples = TextUtils.isEmpty(typed) ? 0 : Integer.parseInt(typed);
        return peoples > 0 ? peoples : mPeoples;
    }

    private void post(boolean dismiss) {
        // The headcount is read when the event is posted, so a label tap also carries whatever
        // number has been typed so far.
        LiveEventBus.get(BottomChooseReleaseEvent.class).post(new BottomChooseReleaseEvent(dismiss, peoples(),
                mEduCode, valueOf(mEduCode, mEdus), mWorkExpCode, valueOf(mWorkExpCode, mExps)));
    }
}
