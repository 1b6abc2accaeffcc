/*
 * One tab of the finance pages, holding the records of a single type. getInstance stores the type
 * in the arguments, loadData asks the view model for that type's log, and the observer replaces
 * the list and shows or hides the empty text. setUserVisibleHint loads again each time the pager
 * shows the tab after its view exists.
 */
package com.zendetor.job.ui.my.company.moneymanage

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.job.R
import com.zendetor.job.adapter.BinderAdapter
import com.zendetor.job.base.BaseFragment
import com.zendetor.job.bean.MoneyLogBean
import com.zendetor.job.databinding.FragmentCompanyMoneyManageBinding
import com.zendetor.job.ui.MainViewModel

/**
 * One page of the finance records, by type: 1001 VIP purchases, 1002 e-coin top-ups, 1003 e-coin
 * spending, 1004 resume-folder top-ups, 1005 resume-folder usage, 1006 post/refresh usage.
 */
class CompanyMoneyManageFragment : BaseFragment<MainViewModel, FragmentCompanyMoneyManageBinding>() {

    /**
     * One adapter per fragment instance; MoneyLogBinder, registered in initData, draws each
     * MoneyLogBean it holds.
     */
    private val mAdapter = BinderAdapter()

    override fun getViewBinding(): FragmentCompanyMoneyManageBinding =
        FragmentCompanyMoneyManageBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        mAdapter.addItemBinder(MoneyLogBean::class.java, MoneyLogBinder())
        binding.rl.layoutManager = LinearLayoutManager(context)
        binding.rl.adapter = mAdapter
        // Observed with viewLifecycleOwner, so the observer goes away with the view and a
        // recreated view registers a fresh one.
        mViewModel.companyMoneyLogLiveData.observe(viewLifecycleOwner) {
            it.handler(object : OnCallback<List<MoneyLogBean>>() {
                override fun onSuccess(data: List<MoneyLogBean>?) {
                    // setList replaces every row; a null or empty result clears the list and shows
                    // tvEmpty.
                    mAdapter.setList(data)
                    binding.tvEmpty.visibility = if (data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            })
        }
    }

    override fun loadData() {
        // TYPE is read from the arguments that getInstance sets; requireArguments throws when a
        // fragment has no arguments at all.
        mViewModel.getCompanyMoneyLog(requireArguments().getInt(TYPE))
    }

    override fun setListener() {
    }

    /** The pager shows this page again: its records may have changed meanwhile. */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view != null check skips calls that arrive before the view exists, when binding
        // cannot be used yet.
        if (isVisibleToUser && view != null) {
            loadData()
        }
    }

    class MoneyLogBinder : QuickItemBinder<MoneyLogBean>() {
        override fun getLayoutId(): Int = R.layout.item_money_log

        override fun convert(holder: BaseViewHolder, data: MoneyLogBean) {
            holder.setText(R.id.tv_title, data.title)
                .setText(R.id.tv_value, data.value)
                .setText(R.id.tv_status, data.status_text ?: "")
                .setText(R.id.tv_time, data.addtime)
        }
    }

    companion object {
        private const val TYPE = "type"

        @JvmStatic
        fun getInstance(type: Int): CompanyMoneyManageFragment =
            CompanyMoneyManageFragment().apply { arguments = Bundle().apply { putInt(TYPE, type) } }
    }
}
