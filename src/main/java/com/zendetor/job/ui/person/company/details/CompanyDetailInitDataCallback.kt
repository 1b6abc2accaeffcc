/*
 * Builds the page-config callback for CompanyDetailActivity. On success it parses the JSON string
 * into PageConfigData and adopts its style only when is_open is set. It then calls initDatas
 * whether or not data arrived, so initialization uses either the fetched style or whatever
 * mCompanyDetailStyle already held.
 */
package com.zendetor.job.ui.person.company.details

import android.os.Bundle
import android.text.TextUtils

import com.hjq.gson.factory.GsonFactory
import com.zendetor.job.base.BaseActivity
import com.zendetor.job.bean.PageConfigData
import com.zendetor.job.databinding.ActivityCompanyDetailBinding
import com.zendetor.job.ui.MainViewModel
import com.zendetor.job.utils.LogUtils

/**
 * OnCallback is an inner class of BaseActivity, so it is created with the activity as receiver.
 */
fun CompanyDetailInitDataCallback(activity: CompanyDetailActivity, savedInstanceState: Bundle?): BaseActivity<MainViewModel, ActivityCompanyDetailBinding>.OnCallback<String> =
    with(activity) {
        object : BaseActivity<MainViewModel, ActivityCompanyDetailBinding>.OnCallback<String>() {
            override fun onSuccess(data: String?) {
                val gson = GsonFactory.getSingletonGson()
                LogUtils.v("442   data : $data")
                // Null or empty data skips parsing and leaves mCompanyPageData and
                // mCompanyDetailStyle unchanged.
                if (!TextUtils.isEmpty(data)) {
                    activity.mCompanyPageData = gson.fromJson(data, PageConfigData::class.java)
                    LogUtils.v("data : $data")
                    activity.mCompanyPageData?.let { it ->
                        if (it.is_open) {
                            activity.mCompanyDetailStyle = it.style
                        }
                    }
                }
                LogUtils.v("mStyle  : ${activity.mCompanyDetailStyle}")
                // initDatas runs only after the style has been settled, so it reads the final
                // value.
                activity.initDatas(savedInstanceState)
            }
        }
    }
