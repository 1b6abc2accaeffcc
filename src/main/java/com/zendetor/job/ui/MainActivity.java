/*
 * Runs the bottom-tab navigation for one of two modes. showMode reads the mode from the intent;
 * when the mode changes it removes every fragment, rebuilds the tab row through buildTabs and
 * addTab, and then shows the requested route. showPage keeps one fragment per route, tagged by the
 * route string, hides all the others and recolours the tabs. Jumps posted on LiveEventBus go
 * through route, and activity results are passed on to the fragment named by mCurrentRoute.
 */
package com.zendetor.job.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zendetor.job.R;
import com.zendetor.job.base.BaseActivity;
import com.zendetor.job.bean.InnerJumpBean;
import com.zendetor.job.databinding.ActivityMainBinding;
import com.zendetor.job.ui.company.resumes.CompanyResumesFragment;
import com.zendetor.job.ui.my.MineFragment;
import com.zendetor.job.ui.home.HomeFragment;
import com.zendetor.job.ui.person.company.list.CompanyListFragment;
import com.zendetor.job.ui.home.adapter.ImmediateJobListActivity;
import com.zendetor.job.ui.home.announcement.list.AnnouncementListActivity;
import com.zendetor.job.ui.person.job.list.JobFragment;
import com.zendetor.job.ui.tools.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the person side's pages (mode 1001) or the company side's (mode 1002) in
 * bottom tabs. It routes the in-app jumps that pages post.
 */
public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> {
    public static final String EXTRA_MODE = "mode";
    public static final String EXTRA_ROUTE = "route";
    public static final int MODE_PERSON = 1001;
    public static final int MODE_COMPANY = 1002;

    public static final String ROUTE_HOME = "/home";
    public static final String ROUTE_JOB = "/job";
    public static final String ROUTE_ENTERPRISE = "/enterprise";
    public static final String ROUTE_RESUMES = "/resumes";
    public static final String ROUTE_MINE = "/mine";
    /** In-app routes of the home menu icons: the urgent jobs and the notices. */
    public static final String ROUTE_URGENT = "/urgent";
    public static final String ROUTE_NOTICE = "/notice";

    /**
     * Starts at 0, which matches neither mode, so the first showMode call always builds the tabs.
     */
    private int mMode;
    /**
     * Filled together in addTab, so index i of mRoutes and of mTabs refers to the same tab;
     * showPage relies on this when it colours the tabs.
     */
    private final List<String> mRoutes = new ArrayList<>();
    private final List<TextView> mTabs = new ArrayList<>();
    private String mCurrentRoute;

    /** Opens the main screen in a mode (1001 person, 1002 company) on a route ("" its first tab). */
    public static void skipTo(Context context, String route, int mode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        intent.putExtra(EXTRA_ROUTE, route);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP removes screens
        // above an existing MainActivity. When the existing instance is kept, the new route
        // arrives through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Sets no route extra, so showMode falls back to the first tab. Without NEW_TASK, the context
     * must be an Activity.
     */
    public static void skipToNoNewTask(Context context, int mode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        context.startActivity(intent);
    }

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered before showMode so that jumps posted once pages exist are routed; the
        // activity is the lifecycle owner of the observer.
        LiveEventBus.get(InnerJumpBean.class).observe(this, this::route);
        showMode(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return this newest intent rather than the one that first launched the
        // activity.
        setIntent(intent);
        showMode(intent);
    }

    private void showMode(Intent intent) {
        // A missing extra means person mode.
        int mode = intent.getIntExtra(EXTRA_MODE, MODE_PERSON);
        if (mode != mMode) {
            mMode = mode;
            // Removing all fragments on a mode change matters because "/mine" exists in both
            // modes. Without it, findFragmentByTag would return the old mode's page. commitNow
            // finishes the removal before showPage looks up tags.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                ft.remove(f);
            }
            ft.commitNow();
            // Cleared so that onActivityResult forwards nothing until showPage sets a page of the
            // new mode.
            mCurrentRoute = null;
            buildTabs();
            // The company side's resume list is there from the start, also under another tab, so
            // that a resume match (ResumeMatchEvent) posted from another screen reaches it.
            if (mMode == MODE_COMPANY) {
                showPage(ROUTE_RESUMES);
            }
        }
        String route = intent.getStringExtra(EXTRA_ROUTE);
        // A missing or unknown route falls back to the first tab. In company mode a "/job" route
        // finds mRoutes as ["/resumes", "/mine"], so "/resumes" is shown.
        showPage(route == null || !mRoutes.contains(route) ? mRoutes.get(0) : route);
    }

    private void buildTabs() {
        mRoutes.clear();
        mTabs.clear();
        binding.llTabs.removeAllViews();
        if (mMode == MODE_COMPANY) {
            addTab(ROUTE_RESUMES, "简历");
        } else {
            addTab(ROUTE_HOME, "首页");
            addTab(ROUTE_JOB, "职位");
            addTab(ROUTE_ENTERPRISE, "企业");
        }
        addTab(ROUTE_MINE, "我的");
    }

    private void addTab(String route, String title) {
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(15);
        tab.setOnClickListener(v -> showPage(route));
        // Width 0 with weight 1 splits the row equally: two halves in company mode and four
        // quarters in person mode.
        binding.llTabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mRoutes.add(route);
        mTabs.add(tab);
    }

    /** Shows a tab's page, creating it the first time. */
    private Fragment showPage(String route) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment page = getSupportFragmentManager().findFragmentByTag(route);
        // Hides every fragment the manager holds except the target, not only tab pages.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f != page) {
                ft.hide(f);
            }
        }
        if (page == null) {
            page = newPage(route);
            // Added with the route as its tag, so the next showPage for this route finds it
            // instead of creating a second one.
            ft.add(R.id.fl_container, page, route);
        } else {
            ft.show(page);
        }
        // commitNow attaches the page before it is returned, so route can call setLocation on it
        // straight away.
        ft.commitNow();
        mCurrentRoute = route;
        for (int i = 0; i < mTabs.size(); i++) {
            // A route that is not in mRoutes leaves every tab in the unselected colour.
            boolean selected = mRoutes.get(i).equals(route);
            mTabs.get(i).setTextColor(ContextCompat.getColor(this, selected ? R.color.color_FF6000 : R.color.color_666666));
        }
        return page;
    }

    private Fragment newPage(String route) {
        // Switching on a String throws on null, so callers pass only routes taken from mRoutes.
        // Any unmatched route gets an empty Fragment.
        switch (route) {
            case ROUTE_HOME:
                return new HomeFragment();

            case ROUTE_JOB:
                return new JobFragment();

            case ROUTE_ENTERPRISE:
                return new CompanyListFragment();

            case ROUTE_RESUMES:
                return new CompanyResumesFragment();

            case ROUTE_MINE:
                return new MineFragment();

            default:
                return new Fragment();
        }
    }

    /** "/job" (with lat and lng), "/enterprise", "/mine", "/urgent", "/notice", or a web url. */
    private void route(InnerJumpBean jump) {
        if (jump == null || jump.url == null) {
            return;
        }
        // The prefix test matches both http and https urls.
        if (jump.url.startsWith("http")) {
            WebViewActivity.skipTo(this, jump.url, jump.title, true);
        } else if (mRoutes.contains(jump.url)) {
            Fragment page = showPage(jump.url);
            // The location is passed on only when lat is set; lng is passed as it is.
            if (page instanceof JobFragment && jump.lat != null) {
                ((JobFragment) page).setLocation(jump.lat, jump.lng);
            }
        } else if (ROUTE_URGENT.equals(jump.url)) {
            skipIntent(ImmediateJobListActivity.class);
        } else if (ROUTE_NOTICE.equals(jump.url)) {
            AnnouncementListActivity.skipTo(this);
        }
    }

    /** Pages start screens from this activity (getActivity()); their results go on to the page shown. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the page shown last. Before any page is shown, or right after a mode
        // reset, nothing is forwarded.
        Fragment page = mCurrentRoute == null ? null : getSupportFragmentManager().findFragmentByTag(mCurrentRoute);
        if (page != null) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListener() {
    }
}
