/*
 * Keeps one Fragment per tab in mFragments and creates each the first time it is shown. Switching
 * tabs hides and shows fragments in one transaction, so each keeps its state. The RadioGroup's
 * checked change drives showPage, and selectTab either checks a button or, if it is already
 * checked, calls showPage itself. MainEventBean events arrive through EventBus, registered in
 * initView and unregistered in onDestroy.
 */
package com.norvovel.android.tuba40.allActivity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jiarui.base.bases.BaseActivity;
import com.jiarui.base.utils.SpUtil2;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.machineDirectory.ytnf.MachineDirectoryFragment;
import com.norvovel.android.tuba40.allFragment.mine.MineFragmentNew;
import com.norvovel.android.tuba40.allFragment.signing.SigningFragment;
import com.norvovel.android.tuba40.widget.OnRefreshCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the home, signing and Mine tabs under one tab bar. A MainEventBean picks the
 * tab; index 2 keeps the phone and name for the signing page and shows it.
 */
public class MainActivity extends BaseActivity {

    /**
     * Each tab index is also the RadioButton's child position in main_tab_group, the fragment's
     * slot in mFragments and its tag suffix.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SIGNING = 1;
    public static final int TAB_MINE = 2;

    private RadioGroup mTabGroup;
    private final Fragment[] mFragments = new Fragment[3];

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        disableSwipeBack();
        mTabGroup = findViewById(R.id.main_tab_group);
        mTabGroup.setOnCheckedChangeListener((group, checkedId) ->
                showPage(group.indexOfChild(group.findViewById(checkedId))));
        // Runs after the listener is set, so checking home creates and shows its fragment.
        selectTab(TAB_HOME);
        EventBus.getDefault().register(this);
    }

    public void selectTab(int index) {
        RadioButton tab = (RadioButton) mTabGroup.getChildAt(index);
        // Checking a button that is already checked fires no change event, so the page is shown
        // directly.
        if (tab.isChecked()) {
            showPage(index);
        } else {
            tab.setChecked(true);
        }
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (mFragments[i] == null) {
                // After the activity is recreated, the fragment manager already holds pages tagged
                // "page0" to "page2"; finding them first avoids adding a second copy.
                mFragments[i] = getSupportFragmentManager().findFragmentByTag("page" + i);
            }
            if (mFragments[i] == null && i == index) {
                mFragments[i] = newPage(i);
                // Only the requested page is created; the others stay null until first shown.
                transaction.add(R.id.main_content, mFragments[i], "page" + i);
            }
            if (mFragments[i] != null) {
                if (i == index) {
                    transaction.show(mFragments[i]);
                } else {
                    transaction.hide(mFragments[i]);
                }
            }
        }
        // Allowing state loss lets a tab switch go through when an event arrives after state was
        // saved, instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /** The page of a tab. */
    private Fragment newPage(int index) {
        // Any index other than 0 and 1 gives the Mine page.
        switch (index) {
            case TAB_HOME:
                return new MachineDirectoryFragment();
            case TAB_SIGNING:
                return new SigningFragment();
            default:
                return new MineFragmentNew();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(MainEventBean event) {
        if (event.getIndex() == 2) {
            // Phone and name are stored in preferences under sing_moblie and sing_name, where the
            // signing page reads them.
            SpUtil2.init(mContext).commit("sing_moblie", event.getPhone());
            SpUtil2.init(mContext).commit("sing_name", event.getName());
            // Read before selectTab, so a page that selectTab creates in this same call is not
            // also refreshed.
            Fragment signing = mFragments[TAB_SIGNING];
            selectTab(TAB_SIGNING);
            // a page made just now reads them in its initView, one made before in onRefresh
            if (signing != null && signing.getView() != null) {
                ((OnRefreshCallback) signing).onRefresh();
            }
        } else {
            selectTab(event.getIndex());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further event reaches this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
