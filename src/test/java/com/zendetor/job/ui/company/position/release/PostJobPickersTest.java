/*
 * Drives each picker screen and the bottom popup that the job-posting form opens, and checks what
 * each hands back to the form. setUp launches the app, taps the consent button and keeps the top
 * activity as the form. Each test starts a screen through its skipTo with that form, some
 * arguments and a request code. It then takes the new top activity through opened(), drives it
 * with taps and typing, and reads its result Intent through answer(). The popup test instead
 * listens on the LiveEventBus channel the popup posts to.
 */
package com.zendetor.job.ui.company.position.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.zendetor.job.Host;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.BottomChooseReleaseEvent;
import com.zendetor.job.bean.CodeValueBean;
import com.zendetor.job.bean.MultiChooseRightBean;
import com.zendetor.job.ui.company.select.CompanyChooseCategoryActivity;
import com.zendetor.job.ui.company.select.CompanyLabelFilterActivity;
import com.zendetor.job.ui.company.select.CompanyWelfareActivity;
import com.zendetor.job.ui.map.MapAddressSelectActivity;
import com.zendetor.job.ui.my.EditContentActivity;
import com.zendetor.job.widget.popup.BottomChooseReleasePopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The screens and the popup the job posting form opens, each answering what the form reads back. */
@RunWith(RobolectricTestRunner.class)
public class PostJobPickersTest {
    /**
     * Created fresh in setUp and stopped in tearDown, so no screen or server state carries from
     * one test to the next.
     */
    private Host host;
    /**
     * Read only after the consent tap, so it is whatever activity is on top then; every skipTo
     * call is given it as the launcher.
     */
    private BaseActivity<?, ?> form;

    @Before
    public void setUp() {
        host = new Host();
        host.launch();
        host.tap("同意");
        form = (BaseActivity<?, ?>) host.top();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The screen the form just opened. */
    private Activity opened() {
        // Settling first lets the started activity reach the top; reading top() before that could
        // still return the form.
        host.settle();
        return host.top();
    }

    /**
     * A screen answers only once it is finishing with RESULT_OK, so this fails the test if the
     * screen is still open or was cancelled, and otherwise returns the result Intent for the
     * extras checks.
     */
    private static Intent answer(Activity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return shadowOf(screen).getResultIntent();
    }

    /**
     * Opens the row's chooser, taps the item and confirms, in that order, since the item is looked
     * up by its text only after the chooser shows.
     */
    private void pick(String row, String item) {
        host.tap(row);
        host.tap(item);
        host.tap("确定");
    }

    @Test
    public void partTimeSalaryIsAPayModelAnAmountAndAUnit() {
        CompanyReleaseSalaryActivity.skipTo(form, null, null, 0, 3);
        Activity screen = opened();
        // Saving before a pay model is chosen only toasts the prompt and keeps the screen open;
        // takeLog returns exactly that one toast, so nothing else was logged.
        host.tap("保存");
        assertEquals(List.of("toast: 请选择结算方式"), host.takeLog());
        pick("结算方式", "日结");
        host.type("请输入金额", "150");
        pick("薪资单位", "元/天");
        host.tap("保存");
        Intent data = answer(screen);
        // Daily settlement answers type "day", the typed amount as the string low and the per-day
        // unit as the int 2.
        assertTrue(data.getBooleanExtra("partTime", false));
        assertEquals("day", data.getStringExtra("type"));
        assertEquals("150", data.getStringExtra("low"));
        assertEquals(2, data.getIntExtra("unit", 0));
    }

    @Test
    public void fullTimeSalaryIsARangeFromTheSalaryPicker() {
        CompanyReleaseSalaryActivity.skipTo(form, false, null, null, 3);
        Activity screen = opened();
        host.tap("保存");
        assertEquals(List.of("toast: 请选择薪资范围"), host.takeLog());
        // Tapping 3K then 6K sets the two ends of the range, which the row then shows as 3000-6000
        // per month before saving.
        host.tap("薪资范围");
        host.tap("3K");
        host.tap("6K");
        host.tap("确定");
        assertTrue(host.texts().contains("3000-6000元/月"));
        host.tap("保存");
        Intent data = answer(screen);
        // Each default is the opposite of the expected value, so a missing extra fails the check
        // instead of passing by default.
        assertFalse(data.getBooleanExtra("partTime", true));
        assertFalse(data.getBooleanExtra("face", true));
        assertEquals("3000", data.getStringExtra("low"));
        assertEquals("6000", data.getStringExtra("high"));
    }

    @Test
    public void fullTimeSalaryIsFaceToFaceByChoiceOrWithNoLowEnd() {
        // Passing low 3000 and high 6000 preselects the range, which the row shows as soon as the
        // screen opens.
        CompanyReleaseSalaryActivity.skipTo(form, false, "3000", "6000", 3);
        Activity screen = opened();
        assertTrue(host.texts().contains("3000-6000元/月"));
        // Choosing face-to-face with a range already set still answers face true.
        host.tap("薪资面议");
        host.tap("保存");
        assertTrue(answer(screen).getBooleanExtra("face", false));

        CompanyReleaseSalaryActivity.skipTo(form, false, null, null, 3);
        screen = opened();
        // The unlimited option leaves no low end; the screen answers that as face-to-face and
        // sends no low extra.
        pick("薪资范围", "不限");
        host.tap("保存");
        Intent data = answer(screen);
        assertTrue(data.getBooleanExtra("face", false));
        assertNull(data.getStringExtra("low"));
    }

    @Test
    public void descriptionEditorAnswersTheText() {
        // The same text is passed as the editor's placeholder, shown bracketed among the texts,
        // and then used to find the field to type into.
        String placeholder = "· 岗位职责\n· 任职要求\n· 亮点说明";
        EditContentActivity.skipTo(form, "职位描述", "详细清晰的职位描述", "", placeholder, "11", 4);
        Activity screen = opened();
        assertTrue(host.texts().containsAll(List.of("职位描述", "详细清晰的职位描述", "[" + placeholder + "]")));
        host.type(placeholder, "负责接口开发");
        host.tap("保存");
        assertEquals("负责接口开发", answer(screen).getStringExtra("content"));
    }

    @Test
    public void welfareIsChosenFromTheDictionary() {
        // Ids 1 and 5 start selected, and each tap toggles an entry: the first tap clears id 1,
        // the second adds id 3, giving "3,5", with the welfare list's values in that same id
        // order.
        CompanyWelfareActivity.skipTo(form, "1,5", 11);
        Activity screen = opened();
        host.tap("五险一金");
        host.tap("餐补");
        host.tap("确定");
        Intent data = answer(screen);
        assertEquals("3,5", data.getStringExtra("ids"));
        List<String> values = new ArrayList<>();
        for (CodeValueBean bean : data.<CodeValueBean>getParcelableArrayListExtra("welfare")) {
            values.add(bean.getValue());
        }
        assertEquals(List.of("餐补", "年终奖"), values);
    }

    @Test
    public void categoryIsOneOfASubareasCategories() {
        // Opens with subarea 2 and category 22 chosen, so that category's group shows with its
        // entry ticked.
        CompanyChooseCategoryActivity.skipTo(form, 2, "22", 2);
        Activity screen = opened();
        // the chosen category's group shows
        assertTrue(host.texts().containsAll(List.of("技术开发", "销售", "✓ 客户经理", "销售代表")));
        // Picking a category answers at once, with no confirm tap.
        host.tap("技术开发");
        host.tap("前端开发");
        MultiChooseRightBean result = (MultiChooseRightBean) answer(screen).getSerializableExtra("result");
        // The four fields are compared as one list, so a failure shows all of them together.
        assertEquals(List.of(1, "技术开发", 12, "前端开发"), List.of(result.getLeftId(), result.getLeftName(), result.getId(), result.getName()));
    }

    @Test
    public void mapAddressIsOneOfTheCompanysAddresses() {
        // The address list belongs to the signed-in company, so a company account logs in first
        // and its top activity becomes the launcher.
        host.tap("我的");
        host.tap("登录");
        host.type("手机号", "13800000002");
        host.type("密码", "123456");
        host.tap("登录");
        MapAddressSelectActivity.skipTo((BaseActivity<?, ?>) host.top(), 0, 15);
        Activity screen = opened();
        // Confirming with no address chosen toasts and leaves the screen open.
        host.tap("确定");
        assertEquals(List.of("toast: 请选择地址"), host.takeLog());
        host.tap("陆家嘴环路1000号");
        // chosen in the list, and its marker's window on the map
        assertTrue(host.texts().containsAll(List.of("张江路88号", "✓ 陆家嘴环路1000号", "陆家嘴环路1000号")));
        host.tap("确定");
        Intent data = answer(screen);
        assertEquals(2, data.getIntExtra("addressId", 0));
        assertEquals("陆家嘴环路1000号", data.getStringExtra("addressName"));
        // Coordinates are doubles, compared within 1e-9.
        assertEquals(31.2397, data.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(121.5055, data.getDoubleExtra("lng", 0), 1e-9);
    }

    @Test
    public void tradeAreaIsOneOfTheSitesAreas() {
        CompanyLabelFilterActivity.skipTo(form, 3, "2", null, 6);
        Activity screen = opened();
        assertTrue(host.texts().containsAll(List.of("所在商圈", "金鸡湖", "观前街")));
        assertFalse(host.texts().contains("张江"));
        host.tap("观前街");
        Intent data = answer(screen);
        assertEquals("2021", data.getStringExtra("id"));
        assertEquals("观前街", data.getStringExtra("name"));
    }

    @Test
    public void popupPostsEachChoiceAndConfirmCloses() {
        List<BottomChooseReleaseEvent> events = new ArrayList<>();
        // observeForever receives every post without a lifecycle owner, so the finally block must
        // remove the observer or it would outlive the test.
        Observer<BottomChooseReleaseEvent> observer = events::add;
        LiveEventBus.get(BottomChooseReleaseEvent.class).observeForever(observer);
        try {
            // The first event, posted by the education tap, still carries the people count and
            // experience choice the popup was opened with.
            new XPopup.Builder(form).enableDrag(true).isViewMode(true)
                    .asCustom(new BottomChooseReleasePopup(form, 1, 2, "0", "0")).show();
            host.settle();
            host.tap("大专");
            host.tap("经验要求");
            host.tap("1-3年");
            host.tap("招聘人数");
            host.type("请输入招聘人数", "5");
            host.tap("确定");
            // Exactly three posts arrive; the last comes from confirm, which carries dismiss true
            // and the typed people count 5.
            assertEquals(3, events.size());
            BottomChooseReleaseEvent first = events.get(0), last = events.get(2);
            assertEquals(List.of(false, 2, "2", "大专", "0", "不限"), List.of(first.isDismiss(), first.getPeopleNum(),
                    first.getEduCode(), first.getEduValue(), first.getWorkExpCode(), first.getWorkExpValue()));
            assertEquals(List.of(true, 5, "2", "2", "1-3年"), List.of(last.isDismiss(), last.getPeopleNum(),
                    last.getEduCode(), last.getWorkExpCode(), last.getWorkExpValue()));
        } finally {
            LiveEventBus.get(BottomChooseReleaseEvent.class).removeObserver(observer);
        }
    }
}
