package com.zendetor.job.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zendetor.job.base.Resource;
import com.google.gson.reflect.TypeToken;
import com.zendetor.job.bean.BuyCoinBean;
import com.zendetor.job.bean.CompanyRightsBean;
import com.zendetor.job.bean.ConfigBean;
import com.zendetor.job.bean.ExchangeSmsBean;
import com.zendetor.job.bean.MoneyLogBean;
import com.zendetor.job.bean.OrderBean;
import com.zendetor.job.bean.VipBuyMaelBean;
import com.zendetor.job.bean.VipMealBean;
import com.zendetor.job.bean.VipMealOrderRequest;
import com.zendetor.job.utils.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One request method and one LiveData per backend call the screens make.
 */
public class MainViewModel extends ViewModel {

    // ---- app start ----

    private final MutableLiveData<Resource<ConfigBean>> configLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<ConfigBean>> getConfigLiveData() {
        return configLiveData;
    }

    public void getConfig() {
        HttpUtils.get("api/config", null, ConfigBean.class, configLiveData);
    }

    /** Records today's login; nothing reads the answer. */
    public void loginLog() {
        HttpUtils.post("api/member/loginLog", null, Object.class, null);
    }

    // ---- home (issues 3, 4) ----



    // ---- search and job list (issue 5) ----



    // ---- account (issue 6) ----



    // ---- job page (issue 7) ----



    // ---- company page (issue 8) ----



    // ---- company resumes (issue 9) ----



    // ---- posting a job (issue 10) ----



    // ---- VIP and e-coins (issue 11) ----

    private final MutableLiveData<Resource<CompanyRightsBean>> companyRightsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<VipMealBean>>> vipMealListLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> authenticationPayLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<VipBuyMaelBean>> buyVipMealLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<OrderBean>> mealOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<OrderBean>> wxPaySignLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<BuyCoinBean>> buyCoinLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<OrderBean>> buyCoinOrderLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<ExchangeSmsBean>> companyExchangeSmsLiveData = new MutableLiveData<>();
    /** The company's verification check before a paid action (requested by the posting screen). */
    private final MutableLiveData<Resource<Object>> companyAuthenticationCenterLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<MoneyLogBean>>> companyMoneyLogLiveData = new MutableLiveData<>();

    public MutableLiveData<Resource<CompanyRightsBean>> getCompanyRightsLiveData() {
        return companyRightsLiveData;
    }

    /** The VIP offer and the company's balances. */
    public void getCompanyRights() {
        HttpUtils.get("api/company/rights", null, CompanyRightsBean.class, companyRightsLiveData);
    }

    public MutableLiveData<Resource<List<VipMealBean>>> getVipMealListLiveData() {
        return vipMealListLiveData;
    }

    public void getVipMealList() {
        HttpUtils.get("api/company/vip/meals", null, new TypeToken<List<VipMealBean>>() {
        }.getType(), vipMealListLiveData);
    }

    public MutableLiveData<Resource<Boolean>> authenticationPayLiveData() {
        return authenticationPayLiveData;
    }

    /** Whether the company may pay for this kind of purchase ("meal", "virtual_money"). */
    public void authenticationPay(String type) {
        HttpUtils.get("api/company/pay/authentication", HttpUtils.params("type", type), Boolean.class, authenticationPayLiveData);
    }

    public MutableLiveData<Resource<VipBuyMaelBean>> buyVipMealLiveData() {
        return buyVipMealLiveData;
    }

    /** Creates the (unpaid) purchase of a VIP package. */
    public void buyVipMeal(int id) {
        HttpUtils.post("api/company/vip/buy", HttpUtils.params("id", id), VipBuyMaelBean.class, buyVipMealLiveData);
    }

    public MutableLiveData<Resource<OrderBean>> mealOrderLiveData() {
        return mealOrderLiveData;
    }

    /** The pay platform's order for a VIP purchase. */
    public void mealOrder(VipMealOrderRequest request) {
        HttpUtils.post("api/company/vip/order", HttpUtils.params("id", request.getId(), "payType", request.getPayType(),
                "tradeType", request.getTradeType()), OrderBean.class, mealOrderLiveData);
    }

    public MutableLiveData<Resource<OrderBean>> wxPaySign() {
        return wxPaySignLiveData;
    }

    /** The server's signature over the WeChat APP-pay fields. */
    public void wxPaySign(Map<String, Object> params) {
        HttpUtils.post("api/pay/wxSign", toParams(params), OrderBean.class, wxPaySignLiveData);
    }

    public MutableLiveData<Resource<BuyCoinBean>> buyCoinLiveData() {
        return buyCoinLiveData;
    }

    /** Creates the (unpaid) purchase of e-coins: payType, selectType (preset/custom), virtualMoneys. */
    public void buyECoin(Map<String, Object> params) {
        HttpUtils.post("api/company/ecoin/buy", toParams(params), BuyCoinBean.class, buyCoinLiveData);
    }

    public MutableLiveData<Resource<OrderBean>> buyCoinOrderLiveData() {
        return buyCoinOrderLiveData;
    }

    /** The pay platform's order for an e-coin purchase: id, payType, tradeType. */
    public void buyECoinOrder(Map<String, Object> params) {
        HttpUtils.post("api/company/ecoin/order", toParams(params), OrderBean.class, buyCoinOrderLiveData);
    }

    public MutableLiveData<Resource<ExchangeSmsBean>> getCompanyExchangeSmsLiveData() {
        return companyExchangeSmsLiveData;
    }

    /** Spends e-coins on this many SMS. */
    public void exchangeSms(int smsNum) {
        HttpUtils.post("api/company/sms/exchange", HttpUtils.params("sms_num", smsNum), ExchangeSmsBean.class, companyExchangeSmsLiveData);
    }

    public MutableLiveData<Resource<Object>> getCompanyAuthenticationCenterLiveData() {
        return companyAuthenticationCenterLiveData;
    }

    public MutableLiveData<Resource<List<MoneyLogBean>>> getCompanyMoneyLogLiveData() {
        return companyMoneyLogLiveData;
    }

    /** The finance records of one kind (1001 VIP purchases ... 1006 post/refresh usage). */
    public void getCompanyMoneyLog(int type) {
        HttpUtils.get("api/company/money/log", HttpUtils.params("type", type), new TypeToken<List<MoneyLogBean>>() {
        }.getType(), companyMoneyLogLiveData);
    }

    private static Map<String, String> toParams(Map<String, Object> map) {
        List<Object> pairs = new ArrayList<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            pairs.add(e.getKey());
            pairs.add(e.getValue());
        }
        return HttpUtils.params(pairs.toArray());
    }



}
