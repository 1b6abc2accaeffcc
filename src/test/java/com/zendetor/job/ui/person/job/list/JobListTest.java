/*
 * Covers the job lists reached from search, the job tab and a home-page jump, plus the work-area
 * picker that filters them. setUp pins the device to fixed coordinates before launch, so nearby
 * picks and distance sorting have a position. The helpers read the visible JobFragment's adapter
 * data directly, so assertions check what the adapter holds, and pickArea and rebind drive the
 * picker and a recycled row. The list, search and picker tests depend on the store's seeded jobs
 * and regions, whose ids appear in the expected results.
 */
package com.zendetor.job.ui.person.job.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.Host;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.InnerJumpBean;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.ui.home.search.SearchResultActivity;
import com.zendetor.job.ui.person.job.details.JobDetailActivity;
import com.zendetor.job.ui.person.select.JobRegionSelectActivity;
import com.zendetor.stub.server.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search, the job list page and the work area screen, from the home page as a user goes. */
@RunWith(RobolectricTestRunner.class)
public class JobListTest {
    Host host;

    @Before
    public void setUp() {
        // Must precede launch, since the app reads the location during its startup flow.
        Host.setDeviceLocation(31.2304, 121.4737, "上海市");
        host = new Host();
        host.launch();
        host.tap("同意");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    JobFragment list() {
        // Picks the visible JobFragment of the top activity; hidden list fragments are skipped,
        // and an AssertionError names the activity when none is visible.
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof JobFragment && f.isVisible()) {
                return (JobFragment) f;
            }
        }
        throw new AssertionError("no job list on " + host.top());
    }

    List<JobBean.Items> rows() {
        List<JobBean.Items> rows = new ArrayList<>();
        // Every adapter item is cast to a job row; any other item type would throw
        // ClassCastException.
        for (Object row : ((BinderAdapter) list().binding.rv.getAdapter()).getData()) {
            rows.add((JobBean.Items) row);
        }
        return rows;
    }

    List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        rows().forEach(row -> ids.add(row.getId()));
        return ids;
    }

    /** Taps the labels on the work area screen, confirms, and gives back the extras it returned. */
    Intent pickArea(String... labels) {
        // Held before the taps, because confirming finishes the picker and the top activity
        // changes; its result intent stays readable from its shadow.
        Activity region = host.top();
        for (String label : labels) {
            host.tap(label);
        }
        host.tap("确定");
        return shadowOf(region).getResultIntent();
    }

    /** Binds the first row's view to row from, then to row to, as the list does with a recycled row. */
    View rebind(int from, int to) {
        BinderAdapter adapter = (BinderAdapter) list().binding.rv.getAdapter();
        // Binding two positions into the one holder at adapter position 0 mimics reuse, so
        // leftovers from the first row's data show up on the second; position 0 must be laid out
        // for the holder to exist.
        BaseViewHolder holder = (BaseViewHolder) list().binding.rv.findViewHolderForAdapterPosition(0);
        adapter.onBindViewHolder(holder, from);
        adapter.onBindViewHolder(holder, to);
        host.settle();
        return holder.itemView;
    }

    @Test
    public void recycledRowsOfEachStyleTakeTheDefaultSalaryColourAndALogolessCompanyThePlaceholder() {
        // Styles run 2, then 1, then 3; the first uses setUp's host and each later one launches a
        // new Host so the changed page config is read on launch.
        for (int style : new int[]{2, 1, 3}) {
            if (style != 2) {
                host.stop();
                host = new Host();
                host.launch();
            }
            // Nulls the logo of company 3 so its rows need the placeholder.
            host.server.store.find("companies", 3).add("logo", JsonNull.INSTANCE);
            // Sets the style on every job-type module of page "1".
            for (JsonElement module : host.server.store.object("pages").getAsJsonObject("1").getAsJsonArray("content")) {
                if (module.getAsJsonObject().get("type").getAsString().startsWith("job")) {
                    module.getAsJsonObject().addProperty("style", style);
                }
            }
            host.tap("职位");
            List<String> companies = new ArrayList<>();
            rows().forEach(row -> companies.add(row.getCompany_name()));
            int logoless = companies.indexOf("静安餐饮管理有限公司");
            // other is any row not from the logoless company: if the logoless row is at 0, other
            // is 1. Giving it a custom salary colour and then rebinding its holder to the logoless
            // row checks that the colour resets to the default orange rather than carrying over.
            int other = logoless == 0 ? 1 : 0;
            rows().get(other).setMinor_color("#1E88E5");
            View row = rebind(other, logoless);
            assertEquals("style " + style, 0xFFFF6000, ((TextView) row.findViewById(R.id.tv_salary)).getCurrentTextColor());
            // The logo is checked only in style 2.
            if (style == 2) {
                assertEquals(R.drawable.avatat_default_company,
                        shadowOf(((ImageView) row.findViewById(R.id.iv_company)).getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void searchBoxKeywordAndEachSearchLauncherListOnlyMatchingJobs() {
        host.tap("搜索");
        host.type("搜索职位/公司", "Java+");
        assertEquals(SearchResultActivity.class, host.top().getClass());
        // The keyword matches three jobs, listed as 19, 4, 1.
        assertEquals(Arrays.asList(19, 4, 1), ids());

        // Made anew (a rotation): the restored list is the only one, with the same results.
        host.recreate();
        // After recreation exactly one JobFragment exists, so the restored fragment is not doubled
        // by a new one.
        assertEquals(1, ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof JobFragment).count());
        assertEquals(Arrays.asList(19, 4, 1), ids());

        BaseActivity<?, ?> search = (BaseActivity<?, ?>) host.top();
        // Each launcher replaces the results on the same screen: the keyword narrows to the named
        // company, job type "2" gives 15 then 13, and school 1 gives nine rows.
        SearchResultActivity.skipTo(search, "星辰");
        host.settle();
        assertFalse(rows().isEmpty());
        rows().forEach(row -> assertTrue(row.getCompany_name().startsWith("星辰")));

        SearchResultActivity.skipToJobType(search, "2");
        host.settle();
        assertEquals(Arrays.asList(15, 13), ids());

        SearchResultActivity.skipToSchool(search, 1);
        host.settle();
        rows().forEach(row -> assertEquals("不限", row.getWork_years_value()));
        assertEquals(9, rows().size());

        // With coordinates, job 21 comes first and distances never decrease down the list.
        SearchResultActivity.skipTo(search, "31.1", "121.385");
        host.settle();
        assertEquals(21, (int) ids().get(0));
        for (int i = 1; i < rows().size(); i++) {
            assertTrue(rows().get(i - 1).getDistance() <= rows().get(i).getDistance());
        }
    }

    @Test
    public void jobTabPagesOnScrollRefreshesOnPullOpensARowAndTheNearbyRouteSortsByDistance() throws Exception {
        host.tap("职位");
        // Pages hold 10 rows; one scroll appends the second page.
        assertEquals(10, rows().size());
        host.scroll();
        assertEquals(20, rows().size());

        list().binding.rv.scrollToPosition(0);
        // The refresh listener is the private field mListener, read by reflection and called
        // directly as a pull would; refreshing resets to the first page of 10.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list().binding.srl)).onRefresh();
        host.settle();
        assertEquals(10, rows().size());

        JobBean.Items first = rows().get(0);
        // Tapping the first row opens its detail with that row's id as extra.
        host.tap(list().binding.rv.getLayoutManager().findViewByPosition(0));
        assertEquals(JobDetailActivity.class, host.top().getClass());
        assertEquals(first.getId(), host.top().getIntent().getIntExtra("id", 0));
        host.back();

        host.tap("首页");
        // Posting a jump to /job with coordinates on the event bus from the home tab opens the
        // list sorted from that point: job 21 at distance 0 first, with the nearby label shown.
        InnerJumpBean jump = new InnerJumpBean("/job");
        jump.lat = "31.1";
        jump.lng = "121.385";
        LiveEventBus.get(InnerJumpBean.class).post(jump);
        host.settle();
        assertEquals(21, (int) ids().get(0));
        assertEquals(0, rows().get(0).getDistance());
        assertTrue(host.texts().contains("附近"));
    }

    @Test
    public void workAreaReturnsTradeAreaRegionsOrNearbyAndTheListNarrowsToThem() {
        host.tap("职位");
        host.tap("工作区域");
        // Location permission is granted, so the nearby option shows along with the trade areas
        // and regions.
        host.tap("允许");
        assertTrue(host.texts().containsAll(Arrays.asList("商圈", "陆家嘴", "浦东新区", "附近")));
        assertFalse("only the current site's regions", host.texts().contains("姑苏区"));

        // One trade area and two regions: tradeAreaId carries the trade area, jobAreaValue joins
        // region ids with a trailing comma each ("101,103,"), and the label joins all three names;
        // without nearby there is no lat. The list narrows to jobs 2 and 1.
        Intent result = pickArea("陆家嘴", "浦东新区", "静安区");
        assertEquals("1012", result.getStringExtra("tradeAreaId"));
        assertEquals("101,103,", result.getStringExtra("jobAreaValue"));
        assertEquals("陆家嘴、浦东新区、静安区", result.getStringExtra("jobAreaLabel"));
        assertNull(result.getStringExtra("lat"));
        assertEquals(Arrays.asList(2, 1), ids());
        assertTrue(host.texts().contains("陆家嘴、浦东新区、静安区"));

        // The screen opens again on its own answer, then nearby returns the device's position.
        host.tap("陆家嘴、浦东新区、静安区");
        JobRegionSelectActivity region = (JobRegionSelectActivity) host.top();
        // Reopening restores the two previously picked regions.
        assertEquals(2, region.binding.lvJobArea.getSelectLabelDatas().size());
        // The reset option clears the picks, then nearby returns tradeAreaId "-1", an empty region
        // value, the nearby label and the coordinates set in setUp as strings; the list becomes
        // distance-sorted.
        result = pickArea("不限", "附近");
        assertEquals("-1", result.getStringExtra("tradeAreaId"));
        assertEquals("", result.getStringExtra("jobAreaValue"));
        assertEquals("附近", result.getStringExtra("jobAreaLabel"));
        assertEquals("31.2304", result.getStringExtra("lat"));
        assertEquals("121.4737", result.getStringExtra("lng"));
        assertEquals(10, rows().size());
        assertTrue(rows().get(0).getDistance() <= rows().get(9).getDistance());
    }

    @Test
    public void regionsStillShowWhenTheTradeAreasFailToLoad() {
        // Every trade-area request fails, so that section is absent while a region pick still
        // works, returning "-1" for the trade area.
        host.server.route("api/job/tradeArea", request -> {
            throw new ApiException("500", "系统维护中");
        });
        host.tap("职位");
        host.tap("工作区域");
        host.tap("允许");
        assertFalse(host.texts().contains("商圈"));
        Intent result = pickArea("浦东新区");
        assertEquals("-1", result.getStringExtra("tradeAreaId"));
        assertEquals("101,", result.getStringExtra("jobAreaValue"));
    }

    @Test
    public void nearbyWaitsForPermissionAndLocationService() {
        host.tap("职位");
        host.tap("工作区域");
        // Denying permission and cancelling the follow-up leaves no nearby option; asking again
        // and allowing adds it.
        host.tap("拒绝");
        host.tap("取消");
        assertFalse(host.texts().contains("附近"));
        host.tap("获取定位");
        host.tap("允许");
        assertTrue(host.texts().contains("附近"));
        host.back();

        LocationManager lm = (LocationManager) Host.app().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, opening the picker prompts to turn location on, and accepting
        // launches only the location settings intent.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        host.tap("工作区域");
        assertTrue(host.texts().contains("定位已关闭，附近职位需要使用位置信息，请打开定位"));
        host.takeLog();
        host.tap("去打开");
        assertEquals(Arrays.asList("opened outside the app: android.settings.LOCATION_SOURCE_SETTINGS"), host.takeLog());
    }

    @Test
    public void companyRegionReturnsOneRegionOrMinusOne() {
        // Type 2 is the single-region picker with region 102 preselected; it shows no trade areas
        // and returns one id without a comma.
        Intent open = new Intent(Host.app(), JobRegionSelectActivity.class).putExtra("type", 2).putExtra("jobAreaValue", "102");
        host.start(open);
        assertTrue(host.texts().contains("选择区域"));
        assertFalse(host.texts().contains("商圈"));
        Intent result = pickArea("静安区");
        assertEquals("103", result.getStringExtra("jobAreaValue"));
        assertEquals("静安区", result.getStringExtra("jobAreaLabel"));

        // A second tap moves the one pick, whether a region was preselected or not.
        host.start(open);
        assertEquals("101", pickArea("静安区", "浦东新区").getStringExtra("jobAreaValue"));
        host.start(new Intent(open).putExtra("jobAreaValue", ""));
        assertEquals("101", pickArea("静安区", "浦东新区").getStringExtra("jobAreaValue"));

        host.start(open);
        // Reset returns "-1" and an empty label.
        result = pickArea("重置");
        assertEquals("-1", result.getStringExtra("jobAreaValue"));
        assertEquals("", result.getStringExtra("jobAreaLabel"));
    }
}
