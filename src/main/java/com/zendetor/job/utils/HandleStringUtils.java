/*
 * Builds a job's region label: the region name SystemConst resolves from the region id, or "区域不限"
 * when that name is empty. A "·" and the trading-area name are appended when a trading area with a
 * non-empty name exists. The two overloads do the same for ImmediateJobBean, through getJobInfo(),
 * and for JobBean.
 */
package com.zendetor.job.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.bean.JobBean;

/**
 * Description:  处理拼接字符串
 */
public class HandleStringUtils {
    public static String getHandlerString(ImmediateJobBean.Items items){
        String jobRegion = SystemConst.getResumeRegionName(items.getJobInfo().getRegion());
        if(StringUtils.isEmpty(jobRegion)){
            jobRegion = "区域不限";
        }

        // Because of the fallback above, an empty region name with trading area "X" yields
        // "区域不限·X".
        if(items.getJobInfo().getTrading_area() != null && !TextUtils.isEmpty(items.getJobInfo().getTrading_area().getName())){
            jobRegion += "·" + items.getJobInfo().getTrading_area().getName();
        }

        if(!StringUtils.isEmpty(jobRegion)) {
            return jobRegion;
        } else {
            return "区域不限";
        }
    }

    public static String getHandlerString(JobBean.Items items){
        String jobRegion = SystemConst.getResumeRegionName(items.getRegion());
        if(StringUtils.isEmpty(jobRegion)){
            jobRegion = "区域不限";
        }

        if(items.getTrading_area() != null && !TextUtils.isEmpty(items.getTrading_area().getName())){
            jobRegion += "·" + items.getTrading_area().getName();
        }

        if(!StringUtils.isEmpty(jobRegion)) {
            return jobRegion;
        } else {
            return "区域不限";
        }
    }
}
