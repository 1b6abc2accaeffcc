/*
 * Drives the home page's job sections end to end under Robolectric. Each test builds a fresh Host
 * and may first edit the seeded server store, the config or the job module of site page "1", and
 * it makes those edits before open loads the home fragment. The test then taps, scrolls and
 * settles through Host and reads the fragment's adapter data back. jobIds reduces the adapter's
 * mixed rows to job ids and counts regular and urgent rows alike. jobModule hands tests the page's
 * job module so they can change its type or style. Tests also set static state the fragment reads,
 * such as SystemConst's kept categories and HomeFragment.mTabSelectPos.
 */
package com.zendetor.job.ui.home;

import static com.zendetor.job.ui.home.HomeFragmentTest.kinds;
import static com.zendetor.job.ui.home.HomeFragmentTest.open;
import static com.zendetor.job.ui.home.HomeFragmentTest.page;
import static com.zendetor.job.ui.home.HomeFragmentTest.row;
import static com.zendetor.job.ui.home.HomeFragmentTest.showRow;
import static com.zendetor.job.ui.home.HomeFragmentTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.zendetor.job.Host;
import com.zendetor.job.R;
import com.zendetor.job.adapter.BinderAdapter;
import com.zendetor.job.base.SystemConst;
import com.zendetor.job.bean.HomeData;
import com.zendetor.job.bean.ImmediateJobBean;
import com.zendetor.job.bean.JobBean;
import com.zendetor.job.bean.JobBottomBean;
import com.zendetor.job.ui.MainActivity;
import com.zendetor.job.ui.home.adapter.ImmediateJobListActivity;
import com.zendetor.job.ui.home.subareachoose.HomeSubareaChooseActivity;
import com.zendetor.job.ui.login.LoginActivity;
import com.zendetor.job.ui.person.job.details.JobDetailActivity;
import com.zendetor.job.ui.person.job.list.JobBinder3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home page's job sections, through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobSectionsTest {
    /**
     * Created before each test and stopped after it; every helper and assertion below goes through
     * it.
     */
    Host host;

    @Before
    public void setUp() {
        host = new Host();
    }

    @After
    public void tearDown() {
        // As an @After method this runs after each test, whether it passed or failed.
        host.stop();
    }

    /**
     * Walks the adapter's data rows in order and keeps only job rows. Regular rows give getId and
     * urgent rows give getInfo_id, so a page of 10 of either kind counts as 10. Every other row
     * kind is skipped.
     */
    static List<Integer> jobIds(HomeFragment home) {
        List<Integer> ids = new ArrayList<>();
        // getData holds only the data rows, so headers and footers added to the adapter never
        // reach this loop.
        for (Object row : home.mJobAdapter.getData()) {
            if (row instanceof JobBean.Items) {
                ids.add(((JobBean.Items) row).getId());
            } else if (row instanceof ImmediateJobBean.Items) {
                ids.add(((ImmediateJobBean.Items) row).getInfo_id());
            }
        }
        return ids;
    }

    /** The site's job layout: a "job" module (all sections) instead of the feed, or the feed's tabs' page size. */
    static JsonObject jobModule(Host host) {
        // Returns the first module in page "1"'s content whose type begins with "job".
        // getAsJsonObject returns the element itself rather than a copy, so the properties a test
        // adds land in the page's content.
        for (JsonElement module : page(host, "1").getAsJsonArray("content")) {
            if (module.getAsJsonObject().get("type").getAsString().startsWith("job")) {
                return module.getAsJsonObject();
            }
        }
        // A page with no job module fails the test here instead of failing later on a null.
        throw new AssertionError();
    }

    @Test
    public void jobModuleStacksEveryTabsFirstPageAndTheTabBarScrollsToASection() {
        // Setting the type to exactly "job" gives the stacked layout with all sections, which the
        // next assertions check.
        jobModule(host).addProperty("type", "job");
        HomeFragment home = open(host);
        List<String> kinds = kinds(home);
        // From the tab bar to the end the list reads: the tab bar, two runs of Items each followed
        // by bottom rows, two more bottom rows, and the Image module last.
        assertEquals(List.of("JobTab", "Items", "Bottom2/1", "Items", "Bottom1/1", "Bottom3/2", "Bottom4/2", "Image"),
                kinds.subList(kinds.indexOf("JobTab"), kinds.size()));
        // The two Items runs hold 20 job rows between them.
        assertEquals(20, jobIds(home).size());
        // Urgent rows carry their section, so the tab bar follows them.
        assertEquals("urgent", row(home, ImmediateJobBean.Items.class).getJobInfo().getItemType());
        showRow(host, home, HomeData.JobTab.class);
        // A finger's scroll: the tab bar takes taps once the list has come to rest.
        home.binding.rl.smoothScrollBy(0, 1);
        host.settle();
        host.tap("急聘");
        LinearLayoutManager manager = (LinearLayoutManager) home.binding.rl.getLayoutManager();
        // The ints are compared as doubles with a delta of 1. The urgent section's start must be
        // within one row of the first visible position plus one, which shows that the tap scrolled
        // the list there.
        assertEquals(home.mImmediatePos, manager.findFirstVisibleItemPosition() + 1, 1);
    }

    @Test
    public void feedPagesAsTheUserScrollsAndAShortPageEndsItWithTheModulesBelow() {
        HomeFragment home = open(host);
        // The first page of 10 comes with the fragment.
        assertEquals(10, jobIds(home).size());
        // Each scroll loads the next page, so 10 + 10 = 20. A full page leaves the feed open, so
        // the Image module is still absent.
        host.scroll();
        assertEquals(20, jobIds(home).size());
        assertFalse(kinds(home).contains("Image"));
        host.scroll();
        // 4 of 10: the feed ends, the image module and the footer follow.
        assertEquals(24, jobIds(home).size());
        assertEquals("Image", kinds(home).get(kinds(home).size() - 1));
        // Only an ended feed gets the footer.
        assertEquals(1, home.mJobAdapter.getFooterLayoutCount());
        // A scroll after the end loads nothing, so the count stays at 24.
        host.scroll();
        assertEquals(24, jobIds(home).size());
        // Another label after the end: the modules below follow its feed once.
        showRow(host, home, HomeData.JobTab.class);
        host.tap("急聘");
        host.scroll();
        // After the switch to another label and its feed, the Image module appears once, not once
        // per feed.
        assertEquals(1, home.mJobAdapter.getData().stream().filter(r -> r instanceof HomeData.Image).count());
    }

    @Test
    public void theFollowedLabelShowsItsOnePageOnceHoweverFarTheUserScrolls() {
        // A guest's kept category "1" gives the followed label rows to show.
        SystemConst.setLocalSubareaIdsStr("1");
        HomeFragment home = open(host);
        showRow(host, home, HomeData.JobTab.class);
        host.tap("我关注");
        int shown = jobIds(home).size();
        assertTrue(shown > 0);
        // Two more scrolls leave the count unchanged, so the followed label loads no page after
        // its first.
        host.scroll();
        host.scroll();
        assertEquals(shown, jobIds(home).size());
    }

    @Test
    public void theListsTabStripKeepsTheChosenSectionWhenItsRowIsBoundAgain() {
        page(host, "1").addProperty("is_open", false);
        HomeFragment home = open(host);
        HomeData.JobTab tabs = row(home, HomeData.JobTab.class);
        showRow(host, home, tabs);
        home.binding.rl.smoothScrollBy(0, 1);
        host.settle();
        // Tapping "最新" selects position 1. mTabSelectPos is static, so the choice is held on the
        // class and not on the bound row.
        host.tap("最新");
        assertEquals(1, HomeFragment.mTabSelectPos);
        // Rebinding the tab row's position redraws its strip, and the selection must still read 1
        // afterwards.
        home.mJobAdapter.notifyItemChanged(home.mJobAdapter.getData().indexOf(tabs));
        showRow(host, home, tabs);
        assertEquals(1, HomeFragment.mTabSelectPos);
    }

    @Test
    public void aFullLastPageEndsTheFeedOnlyWithTheNextEmptyPage() {
        // With status 0 on jobs 1 to 4 the feed holds 20 rows instead of the 24 seen in the paging
        // test: exactly two full pages of 10.
        for (int id = 1; id <= 4; id++) {
            host.server.store.find("jobs", id).addProperty("status", 0);
        }
        HomeFragment home = open(host);
        host.scroll();
        assertEquals(20, jobIds(home).size());
        assertFalse(kinds(home).contains("Image"));
        // A full second page cannot show that the feed has ended, so there is no footer and no
        // Image yet.
        assertEquals(0, home.mJobAdapter.getFooterLayoutCount());
        // Only the third, empty page ends the feed. It adds no rows but brings in the Image module
        // and the footer.
        host.scroll();
        assertEquals(20, jobIds(home).size());
        assertTrue(kinds(home).contains("Image"));
        assertEquals(1, home.mJobAdapter.getFooterLayoutCount());
    }

    @Test
    public void switchingTheFeedsLabelReloadsItAndTheUrgentFeedPagesToItsEnd() {
        HomeFragment home = open(host);
        showRow(host, home, HomeData.JobTab.class);
        host.tap("急聘");
        // "急聘" replaces the regular rows entirely; none of them remain.
        assertEquals(null, row(home, JobBean.Items.class));
        assertEquals(10, jobIds(home).size());
        host.scroll();
        // The urgent feed has 12 rows, 10 then 2. The short second page ends it, so the list
        // closes with urgent Items, then Image, then a footer.
        assertEquals(12, jobIds(home).size());
        assertEquals(List.of("Items", "Image"), kinds(home).subList(kinds(home).size() - 2, kinds(home).size()));
        assertEquals(1, home.mJobAdapter.getFooterLayoutCount());
    }

    @Test
    public void aRecycledUrgentRowOfALogolessCompanyShowsThePlaceholderNotTheLastLogo() throws Exception {
        // Company 1 gets an inline image data URL as its logo, and company 3 gets a JSON null
        // logo.
        JsonObject logo = new JsonObject();
        logo.addProperty("url", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGOQ63gKRAwQCgAoJgYtPxbTHgAAAABJRU5ErkJggg==");
        host.server.store.find("companies", 1).add("logo", logo);
        host.server.store.find("companies", 3).add("logo", JsonNull.INSTANCE);
        HomeFragment home = open(host);
        showRow(host, home, HomeData.JobTab.class);
        host.tap("急聘");
        ImmediateJobBean.Items first = row(home, ImmediateJobBean.Items.class);
        showRow(host, home, first);
        // Adapter positions count the header rows, so the header count is added to the row's index
        // in getData.
        int position = home.mJobAdapter.getData().indexOf(first) + home.mJobAdapter.getHeaderLayoutCount();
        BaseViewHolder holder = (BaseViewHolder) home.binding.rl.findViewHolderForAdapterPosition(position);
        ImageView logoView = holder.itemView.findViewById(R.id.iv_company);
        // Polls up to 50 times, 50 ms apart (about 2.5 s), settling the host between polls, until
        // the logo has loaded as a bitmap.
        for (int i = 0; i < 50 && !(logoView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            host.settle();
        }
        Drawable lastLogo = logoView.getDrawable();
        assertTrue(lastLogo instanceof BitmapDrawable);
        // Binds the same holder to the first urgent row whose company has no logo, as a recycled
        // view would be bound. The position again adds the header count.
        for (Object row : home.mJobAdapter.getData()) {
            if (row instanceof ImmediateJobBean.Items && ((ImmediateJobBean.Items) row).getJobInfo().getCompany().getLogo() == null) {
                home.mJobAdapter.onBindViewHolder(holder, home.mJobAdapter.getData().indexOf(row) + home.mJobAdapter.getHeaderLayoutCount());
                break;
            }
        }
        // After a short wait for any pending load, the view must hold a different drawable from
        // the earlier logo.
        Thread.sleep(200);
        host.settle();
        assertNotSame(lastLogo, logoView.getDrawable());
    }

    @Test
    public void simpleListStyleRowsOpenTheJobAndTheNearbyTabHidesWithoutTheMap() {
        // Style 3 on the job module makes regular rows bind through JobBinder3, which the lookup
        // below checks.
        jobModule(host).addProperty("style", 3);
        // With map_switch false in config, the "附近" tab must not show.
        store(host, "config").addProperty("map_switch", false);
        HomeFragment home = open(host);
        // Gets the binder registered for the view type of the first regular row.
        Object binder = home.mJobAdapter.getItemBinder(home.mJobAdapter.getItemViewType(home.mJobAdapter.getData().indexOf(row(home, JobBean.Items.class))));
        assertTrue(binder instanceof JobBinder3);
        showRow(host, home, HomeData.JobTab.class);
        assertFalse(host.texts().contains("附近"));
        host.tap("静安餐饮管理有限公司");
        assertEquals(JobDetailActivity.class, host.top().getClass());
        int id = host.top().getIntent().getIntExtra(JobDetailActivity.ID, 0);
        // The opened job's id extra must name a job of company 3, the company whose name was
        // tapped. A missing extra gives 0.
        assertEquals(3, host.server.store.find("jobs", id).get("company_id").getAsInt());
    }

    @Test
    public void nearbyAsksForLocationThenListsTheClosestJobsWithTheirDistance() {
        // The device location is set before the fragment opens, so the nearby query has a
        // position.
        Host.setDeviceLocation(31.2292, 121.4551, "上海市");
        HomeFragment home = open(host);
        showRow(host, home, HomeData.JobTab.class);
        host.tap("附近");
        // "确定" answers the app's own prompt, and the system permission request is then granted.
        host.tap("确定");
        host.answerPermissions(true);
        List<JobBean.Items> nearby = new ArrayList<>();
        for (Object item : home.mJobAdapter.getData()) {
            // Only rows tagged "nearby" belong to the nearby section; rows of other sections are
            // skipped.
            if (item instanceof JobBean.Items && "nearby".equals(((JobBean.Items) item).getItemType())) {
                nearby.add((JobBean.Items) item);
            }
        }
        assertEquals(10, nearby.size());
        // Closest first: the first row's distance is at most the tenth's.
        assertTrue(nearby.get(0).getDistance() <= nearby.get(9).getDistance());
        assertEquals(3, host.server.store.find("jobs", nearby.get(0).getId()).get("company_id").getAsInt());
        showRow(host, home, JobBean.Items.class);
        // Distances show as whole metres such as "850m" or as kilometres with one decimal such as
        // "1.2km".
        assertTrue(host.texts().stream().anyMatch(t -> t.matches("\\d+m|\\d+\\.\\dkm")));
    }

    @Test
    public void followedSectionShowsAGuestsKeptCategoriesOrTheRowToChooseThem() {
        jobModule(host).addProperty("type", "job");
        SystemConst.setLocalSubareaIdsStr("1");
        HomeFragment home = open(host);
        List<String> kinds = kinds(home);
        // With a kept category, the list ends with the followed section's rows, its bottom row
        // Bottom4/1 and the Image module.
        assertEquals(List.of("Items", "Bottom4/1", "Image"), kinds.subList(kinds.size() - 3, kinds.size()));
        for (Object item : home.mJobAdapter.getData()) {
            // Every row tagged "interested" must be a job in subarea 1, the kept category.
            if (item instanceof JobBean.Items && "interested".equals(((JobBean.Items) item).getItemType())) {
                assertEquals(1, host.server.store.find("jobs", ((JobBean.Items) item).getId()).get("subarea_id").getAsInt());
            }
        }
        // Clearing the kept categories and refreshing swaps the followed section's bottom row for
        // Bottom4/2.
        SystemConst.setLocalSubareaIdsStr("");
        home.onRefresh();
        host.settle();
        assertTrue(kinds(home).contains("Bottom4/2"));
        host.scroll();
        // Bottom4/2 is the row that leads the guest to the category chooser.
        host.tap("暂无关注的职位，去添加关注分类");
        host.tap("离线编辑");
        assertEquals(HomeSubareaChooseActivity.class, host.top().getClass());
    }

    @Test
    public void moreRowsOpenTheUrgentListPagedOrTheJobListPage() {
        jobModule(host).addProperty("type", "job");
        HomeFragment home = open(host);
        showRow(host, home, JobBottomBean.class);
        host.tap("查看更多最新职位");
        // This more row opens no new screen. It switches MainActivity to its job route, whose
        // fragment must then be visible.
        assertFalse(((MainActivity) host.top()).getSupportFragmentManager().findFragmentByTag(MainActivity.ROUTE_JOB).isHidden());
        host.tap("首页");
        // Picks the bottom row whose getJob is 1, the row that opens the urgent list.
        showRow(host, home, home.mJobAdapter.getData().stream().filter(r -> r instanceof JobBottomBean && ((JobBottomBean) r).getJob() == 1).findFirst().get());
        host.tap("查看更多急聘职位");
        ImmediateJobListActivity list = (ImmediateJobListActivity) host.top();
        RecyclerView rows = list.binding.rv;
        // The urgent list pages like the feed: 10 rows, then 12 after a scroll.
        assertEquals(10, ((BinderAdapter) rows.getAdapter()).getData().size());
        host.scroll();
        assertEquals(12, ((BinderAdapter) rows.getAdapter()).getData().size());
        host.tap("前端开发工程师");
        assertEquals(JobDetailActivity.class, host.top().getClass());
    }

    @Test
    public void customPageTabsShowTheSectionLabelsAndTheIntentButtonAsksAGuestToLogIn() {
        HomeFragment home = open(host);
        List<String> labels = new ArrayList<>();
        // The labels are TabBean objects, and their titles give the four section labels in order.
        for (Object tab : home.binding.tabRl.lvJobType.getLabels()) {
            labels.add(((HomeData.JobTab.TabBean) tab).title);
        }
        assertEquals(List.of("最新", "急聘", "附近", "我关注"), labels);
        // The second strip holds a single tab.
        assertEquals(1, home.binding.tabRl.tab.getTabCount());
        assertEquals("关注", home.binding.tabRl.tab.getTabAt(0).getText().toString());
        showRow(host, home, HomeData.JobTab.class);
        host.tap("添加分类");
        host.tap("去登录");
        assertEquals(LoginActivity.class, host.top().getClass());
    }
}
