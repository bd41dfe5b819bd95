/*
 * Base for the tabbed main screens. Tab ids from the bottom bar go through selectTab, which gets a
 * fragment from createFragment once, caches it by id and shows it by hiding the previous fragment
 * instead of replacing it. The starting tab comes from the currentId intent extra or from saved
 * state. mainViewModel, assigned by MainViewModelBinder, feeds unread counts and message status
 * into red dots on the messages and matching tabs. One-time guide overlays are inflated from
 * ViewStubs and marked as confirmed in SharedPrefsUtil under their keys.
 */
package com.syvirio.mmzx.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.event.UnreadMessageEvent;
import com.syvirio.mmzx.manager.MessageNoticeManager;
import com.syvirio.mmzx.ui.profile.ProfileFragment;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.ui.widget.MainBottomNavBar;
import com.syvirio.mmzx.ui.widget.MainNavItemView;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用MainBottomNavBar来管理Fragment导航
 */
public abstract class MainTabActivity extends BaseActivity {

    /**
     * Looked up in initViews and null before then, so the badge and visibility methods must not
     * run before onCreate.
     */
    protected MainBottomNavBar bottomNav;
    /**
     * Null when the layout has no main_publish view, a case setBottomNavVisible checks for.
     */
    ImageView publishButton;

    /**
     * Assigned from outside by MainViewModelBinder.bindViewModel. getLayoutId and initViews use it
     * without a null check.
     */
    MainIndexViewModel mainViewModel;
    /**
     * 当前选中id.
     */
    private int currentId;
    /**
     * Kept in a field because an inflated ViewStub removes itself from the hierarchy, after which
     * findViewById would no longer find it.
     */
    private ViewStub guideStub;

    /**
     * Maps tab id to fragment and is filled lazily by selectTab and by restoreState. The 4 is only
     * the initial capacity.
     */
    private SparseArray<Fragment> fragmentCache;

    /**
     * The fragment last passed to switchFragment. It decides back handling, the status bar color
     * and whether the profile guide may show.
     */
    private Fragment currentFragment;

    /**
     * The messages dot is on while either flag is true. Example: if matching is true and the
     * unread count is 0, the dot stays on.
     */
    private boolean matchingFlag;
    private boolean unreadMessageFlag;

    /**
     * Read from the switch extra in onCreate, false when that extra is absent; it is protected so
     * subclasses can read it.
     */
    protected boolean openSwitch;


    @Override
    protected int getLayoutId() {
        // Gives -1 when the extra is absent; initViews treats any id <= 0 as selecting the first
        // tab.
        currentId = getIntent().getIntExtra("currentId", -1);
        getLifecycle().addObserver(mainViewModel);
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cache must exist before restoreState fills it. restoreState runs before initViews,
        // so a restored currentId overrides the intent's value when choosing the first tab.
        fragmentCache = new SparseArray<>(4);
        openSwitch = getIntent().getBooleanExtra("switch", false);
        restoreState(savedInstanceState);
        initViews();
    }

    private void initViews() {
        bottomNav = (MainBottomNavBar) findViewById(R.id.navigation);
        // Example: no currentId extra gives -1, and restored state defaults to 0; both select
        // position 0.
        if (currentId <= 0) {
            bottomNav.setFirstSelectedPosition(0);
        } else {
            bottomNav.setFirstCheckedId(currentId);
        }
        // Tab clicks go to selectTab, which reuses the cached fragment for that id or creates one.
        bottomNav.setOnTabItemClickListener(this::selectTab);

        publishButton = (ImageView) findViewById(R.id.main_publish);

        // A hook for subclasses, called after bottomNav and publishButton are looked up and before
        // the observers below are registered.
        onViewsReady();

        mainViewModel.getUnreadCount().observe(this, integer -> {
            // A null value is ignored, so both flags keep their last state.
            if (integer == null) {
                return;
            }
            unreadMessageFlag = integer > 0;
            showMessagesBadge(matchingFlag | unreadMessageFlag);
            // A sticky post keeps the latest count on the bus, so subscribers that register later
            // still receive it.
            EventBus.getDefault().postSticky(new UnreadMessageEvent(integer, integer > 0));
        });
        mainViewModel.getMainData().observe(this, resource -> {
            // Each main-data resource is passed, together with this activity, to
            // MessageNoticeManager.
            MessageNoticeManager.getInstance().handle(this, resource);
        });
        /* 标志红点 */
        mainViewModel.getMessageStatus().observe(this, pair -> {
            if (pair == null) {
                return;
            }
            // Each half of the pair is optional. first feeds the matching part of the messages badge;
            // second drives the matching tab's own badge.
            if (pair.first != null) {
                matchingFlag = pair.first;
                showMessagesBadge(matchingFlag | unreadMessageFlag);
            }
            if (pair.second != null) {
                showMatchingBadge(pair.second);
            }
        });
        /* 总是加载数据 */
        mainViewModel.loadMessageStatus();
    }

    /**
     * Updates only the matching part of the messages dot; unreadMessageFlag is kept as it is.
     */
    public void setMatchingFlag(boolean flag) {
        this.matchingFlag = flag;
        showMessagesBadge(matchingFlag | unreadMessageFlag);
    }

    void showMessagesBadge(boolean show) {
        // The lookup returns null when the bar has no messages item, so the update is skipped
        // instead of throwing.
        MainNavItemView menuItemView = (MainNavItemView) bottomNav.findViewById(R.id.main_messages);
        if (menuItemView != null) {
            menuItemView.setShowRedIcon(show);
        }
    }

    public void showMatchingBadge(boolean show) {
        MainNavItemView menuItemView = (MainNavItemView) bottomNav.findViewById(R.id.main_matching);
        if (menuItemView != null) {
            menuItemView.setShowRedIcon(show);
        }
    }

    protected int getCurrentId() {
        return currentId;
    }

    /**
     * Empty by default; subclasses override it to set up their own views once the bar exists.
     */
    protected void onViewsReady() {

    }

    protected void showGuide(String guide, int resId, final String guideKey) {
        // A stored value below 1 means the guide has not been confirmed; with the default of 0, it
        // shows on first use.
        if (SharedPrefsUtil.getInt2(this, guideKey, 0) < 1) {
            if (guideStub == null) {
                guideStub = (ViewStub) findViewById(R.id.guide_stub);
            }
            // The listener must be set before setVisibility, because making a ViewStub visible for
            // the first time inflates it and fires this listener.
            guideStub.setOnInflateListener((stub, inflated) -> {
                inflated.findViewById(R.id.guide_ok).setOnClickListener(v -> {
                    // Storing 1 stops later calls from showing this guide again. Removing the view
                    // from its parent takes the overlay off the screen.
                    SharedPrefsUtil.putInt2(MainTabActivity.this.getApplicationContext(), guideKey, 1);
                    inflated.setVisibility(View.GONE);
                    ((ViewGroup) inflated.getParent()).removeView(inflated);
                });
                ((TextView) inflated.findViewById(R.id.guide_txt)).setText(guide);
                ((ImageView) inflated.findViewById(R.id.guid_item_icon)).setImageResource(resId);
            });
            guideStub.setVisibility(View.VISIBLE);
        }
    }

    protected void showMatchingGuide(String guide, int resId, final String guideKey) {
        if (SharedPrefsUtil.getInt2(this, guideKey, 0) < 1) {
            // Looked up on each call. After the first inflation the stub is gone and the lookup
            // returns null, so this guide can appear only once per activity instance.
            ViewStub matchingStub = (ViewStub) findViewById(R.id.guide_matching_stub);
            if (matchingStub != null) {
                matchingStub.setOnInflateListener((stub, inflated) -> {
                    inflated.findViewById(R.id.guide_ok).setOnClickListener(v -> {
                        SharedPrefsUtil.putInt2(MainTabActivity.this.getApplicationContext(), guideKey, 1);
                        inflated.setVisibility(View.GONE);
                        ((ViewGroup) inflated.getParent()).removeView(inflated);
                    });
                    ((ViewGroup) inflated.findViewById(R.id.guide_ll)).setBackgroundResource(R.drawable.bg_guide_left_down);
                    ((TextView) inflated.findViewById(R.id.guide_txt)).setText(guide);
                    ImageView iconView = (ImageView) inflated.findViewById(R.id.guid_item_icon);
                    View itemView = bottomNav.findViewById(R.id.main_matching);

                    // The icon's start margin is set to the matching tab's getLeft(), which is
                    // measured inside that tab's parent. Dropping CENTER_HORIZONTAL lets that
                    // margin decide the icon's horizontal position.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                    layoutParams.setMarginStart(itemView.getLeft());
                    layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);

                    iconView.setImageResource(resId);

                    // A new layout pass applies the changed layout params.
                    inflated.requestLayout();
                });
                matchingStub.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void showSearchGuide(String guide, final String guideKey, Runnable disMiss) {
        // Unlike the other guides, disMiss runs in both outcomes: at once if the guide was already
        // confirmed, or after the OK click.
        int guideInt = SharedPrefsUtil.getInt2(this, guideKey, 0);
        if (guideInt >= 1) {
            if (disMiss != null) {
                disMiss.run();
            }
            return;
        }
        // If the stub has already been inflated, the lookup returns null, so nothing is shown and
        // disMiss does not run.
        ViewStub searchStub = (ViewStub) findViewById(R.id.guide_search_stub);
        if (searchStub != null) {
            searchStub.setOnInflateListener((stub, inflated) -> {
                inflated.findViewById(R.id.guide_ok).setOnClickListener(v -> {
                    SharedPrefsUtil.putInt2(MainTabActivity.this.getApplicationContext(), guideKey, 1);
                    inflated.setVisibility(View.GONE);
                    ((ViewGroup) inflated.getParent()).removeView(inflated);
                    if (disMiss != null) {
                        disMiss.run();
                    }
                });
                ((TextView) inflated.findViewById(R.id.guide_txt)).setText(guide);
                ((TextView) inflated.findViewById(R.id.guide_search_text)).setText(guide);
            });
            searchStub.setVisibility(View.VISIBLE);
        }
    }

    public void showProfileGuide(final View v1, final View v2) {
        final String guideKey = "profile_guide";
        // The default of -1 also counts as unconfirmed. The guide shows only while the current
        // fragment is a ProfileFragment.
        if (SharedPrefsUtil.getInt2(this, guideKey, -1) < 1 && (currentFragment instanceof ProfileFragment)) {
            final ViewStub stub = (ViewStub) findViewById(R.id.guide_stub_profile);
            if (stub != null) {
                // A logged-in user starts at step 1, which skips the login step.
                stub.setOnInflateListener((viewStub, inflated) -> bindProfileGuide((RelativeLayout) inflated, mainViewModel.isLoggedIn() ? 1 : 0, v1, v2));
                stub.setVisibility(View.VISIBLE);
            }
        }
    }

    void bindProfileGuide(final RelativeLayout layout, final int step, final View v1, final View v2) {
        final String guideKey = "profile_guide";
        layout.findViewById(R.id.guide_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK at step 0 rebinds the same layout as step 1, replacing this listener. OK at
                // step 1 stores the key and hides the overlay without removing it.
                if (step == 0) {
                    bindProfileGuide(layout, 1, v1, v2);
                } else {
                    SharedPrefsUtil.putInt2(MainTabActivity.this.getApplicationContext(), guideKey, 1);
                    layout.setVisibility(View.GONE);
                }
            }
        });
        ImageView iconV = (ImageView) layout.findViewById(R.id.guid_icon);
        TextView guideTxt = (TextView) layout.findViewById(R.id.guide_txt);
        ((TextView) layout.findViewById(R.id.guide_ok)).setTextColor(android.support.v4.content.ContextCompat.getColor(this,
                this instanceof MainActivity ? R.color.colorPrimaryOrange : R.color.colorPrimary));
        // Step 0 points at v1 and step 1 at v2. The icon's top margin copies that view's getTop(),
        // which is measured inside the view's own parent.
        View stepView = step == 0 ? v1 : v2;
        if (step == 0) {
            guideTxt.setText(R.string.guide_text_login);
            iconV.setImageResource(R.drawable.ic_guide_avatar);
        } else {
            guideTxt.setText(R.string.guide_text_auth);
            // MainActivity gets the buyer icon; any other subclass gets the seller icon.
            iconV.setImageResource(this instanceof MainActivity ?
                    R.drawable.ic_guide_auth_buyer : R.drawable.ic_guide_auth_saler);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconV.getLayoutParams();
        layoutParams.topMargin = stepView.getTop();

        layout.requestLayout();
    }

    /**
     * Tells PushService that the app is up, so a push tapped while it was in the background is
     * routed now.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.syvirio.mmzx.receiver.START_APP"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This intent is not stored with setIntent, so getIntent() keeps returning the launching
        // intent.
        if (intent.getBooleanExtra("exit", false)) {
            Intent loginIntent = new Intent(this, LoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(loginIntent);
        } else if (intent.hasExtra("currentId")) {
            // Falls back to -1 only if the extra holds no int.
            currentId = intent.getIntExtra("currentId", -1);
            bottomNav.setCheckedId(currentId);
        }
    }

    /**
     * 设置底部导航栏是否隐藏
     *
     * @param hidden 为true时隐藏
     */
    public void setBottomNavVisible(boolean hidden) {
        bottomNav.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (publishButton != null) {
            publishButton.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    private void saveState(Bundle outState) {
        FragmentManager manager = getSupportFragmentManager();
        // ids lists every cached tab. A fragment is written only when the manager finds it under
        // the tag switchFragment gave it, so a cached fragment that was never added is not saved.
        int size = fragmentCache.size();
        int[] ids = new int[size];
        for (int i = 0; i < size; i++) {
            ids[i] = fragmentCache.keyAt(i);
            String key = String.valueOf(ids[i]);
            Fragment fragment = manager.findFragmentByTag(key);
            if (fragment != null) {
                manager.putFragment(outState, key, fragment);
            }
        }
        outState.putIntArray("ids", ids);
        outState.putInt("currentId", currentId);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The default here is 0, while getLayoutId's intent default is -1; both select the
            // first tab.
            currentId = savedInstanceState.getInt("currentId", 0);
            int[] ids = savedInstanceState.getIntArray("ids");
            if (ids != null) {
                FragmentManager manager = getSupportFragmentManager();
                for (int id : ids) {
                    // Ids without a stored fragment give null and stay out of the cache; selectTab
                    // recreates them when needed.
                    Fragment fragment = manager.getFragment(savedInstanceState, String.valueOf(id));
                    if (fragment != null) {
                        fragmentCache.put(id, fragment);
                    }
                }
            }
        }
    }

    protected void selectTab(int id) {
        Fragment fragment = fragmentCache.get(id);
        // createFragment is called only on a cache miss. If it returns null, the click does
        // nothing and currentId stays unchanged.
        if (fragment == null) {
            fragment = createFragment(id);
            if (fragment != null) {
                fragmentCache.put(id, fragment);
            }
        }
        if (fragment != null) {
            switchFragment(id, fragment);
        }
    }

    /**
     * Called at most once per id while that id's fragment stays in the cache.
     */
    protected abstract Fragment createFragment(int id);

    private void switchFragment(int id, Fragment to) {
        Fragment from = currentFragment;
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        // Reselecting the visible tab returns early, so the opened transaction is never committed.
        if (from == to && !to.isHidden()) {
            return;
        }
        if (from != null) {
            transaction.hide(from);
        }
        // After recreation, the manager can hold a fragment under this tag that is a different
        // object from to; such a mismatch is only logged.
        Fragment target = manager.findFragmentByTag(String.valueOf(id));
        if (target != null && target != to) {
            timber.log.Timber.w("fragment %s with tag %d is not the same with %s", target, id, to);
        }
        // A fragment found by tag is shown rather than added again, so its state is kept; if it is
        // already visible, only a warning is logged. A fragment not found is added under its id
        // tag, which saveState later looks up.
        if (target != null) {
            if (target.isHidden()) {
                transaction.show(target);
            } else {
                timber.log.Timber.w("fragment %s is already hidden.", target);
            }
        } else {
            transaction.add(R.id.content, to, String.valueOf(id));
        }
        transaction.commit();
        // Set right away even though commit applies the transaction later.
        currentId = id;
        currentFragment = to;
        // Example: ProfileFragment in SalesMainActivity gets colorPrimary, ProfileFragment in any
        // other subclass gets colorPrimaryOrange, and every other fragment gets -1.
        int color = (currentFragment instanceof ProfileFragment) ?
                this instanceof SalesMainActivity ?
                        android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimary) :
                        android.support.v4.content.ContextCompat.getColor(this, R.color.colorPrimaryOrange) : -1;
        setStatusBarColor2(color);

    }

    /**
     * color为-1时使用浅色状态栏
     */
    private void setStatusBarColor2(int color) {
        // -1 is also opaque white (0xFFFFFFFF). On API 23 and up, LIGHT_STATUS_BAR gives it dark
        // icons; on API 21 and 22, which lack that flag, light gray is used instead.
        // setSystemUiVisibility replaces all flags, and below API 21 nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (color == -1) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(0);
                }
            } else if (color == -1) {
                color = Color.LTGRAY;
            }
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    public void onBackPressed() {
        // If the fragment does not handle back, the task is moved to the background. The default
        // back runs only if that fails; moveTaskToBack(false) returns false when this activity is
        // not the task's root.
        if (currentFragment != null && currentFragment instanceof BaseFragment) {
            if (!((BaseFragment) currentFragment).isBackHandled() && !moveTaskToBack(false)) {
                super.onBackPressed();
            }
        } else {
            moveTaskToBack(false);
        }

    }

    public static void relaunchMainActivity(final Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            int id = 1;
            // getRunningTasks(1) returns at most the top task. The id is 2 when that task's root
            // is SalesMainActivity, and 1 otherwise or when no task is returned.
            for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(1)) {
                if (SalesMainActivity.class.getName().equals(task.baseActivity.getClassName())) {
                    id = 2;
                    break;
                }
            }
            MainActivity.start(id, context);
        }
    }

    public static Class<? extends MainTabActivity> findRunningMainClass(Context context) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // Returns null when the ActivityManager is missing or the top task's root is neither
            // main class.
            for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(1)) {
                if (SalesMainActivity.class.getName().equals(task.baseActivity.getClassName())) {
                    return SalesMainActivity.class;
                } else if (MainActivity.class.getName().equals(task.baseActivity.getClassName())) {
                    return MainActivity.class;
                }
            }
        }
        return null;
    }
}
