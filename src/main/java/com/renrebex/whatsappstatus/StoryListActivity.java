/*
 * Builds a tabbed story screen from its launching intent. onCreate inflates the layout, binds the
 * toolbar, tab strip and pager, postpones the enter transition and installs the toolbar as action
 * bar, in that order, before setupWindow runs. setupWindow sets the title from the "screenName"
 * extra, builds the pager through setupViewPager and adds Explode transitions on Lollipop and
 * later. Only then does it release the postponed transition. TabPagerAdapter receives the
 * "screenType" int extra, so the intent must carry extras.
 */
package com.renrebex.whatsappstatus;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.Menu;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrebex.whatsappstatus.adapters.TabPagerAdapter;

public final class StoryListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_story_list);
        // Binding has to come first, because toolbar, tabLayout and viewPager stay null until it
        // runs.
        ButterKnife.bind(this);

        // This is released only at the end of setupWindow, so the entry animation waits until the
        // pager and window transitions are in place.
        supportPostponeEnterTransition();

        // This must precede setupWindow, whose getSupportActionBar call would otherwise find no
        // bar and skip the title.
        setSupportActionBar(toolbar);

        setupWindow();

    }

    public final void setupWindow() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Intent intent = getIntent();

            String strScreenName = null;
            // A missing intent, missing extras or missing key leaves the name null, and null is
            // still passed to setTitle.
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    strScreenName = bundle.getString("screenName");
                }
            }
            actionBar.setTitle(strScreenName);
        }
        setupViewPager();

        // Window transitions exist only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window wd = getWindow();
            wd.setEnterTransition(new Explode());
            wd.setExitTransition(new Explode());
        }

        supportStartPostponedEnterTransition();
    }


    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story_list_menu, menu);
        return true;
    }

    public final void setupViewPager() {
        tabLayout.setupWithViewPager(viewPager);

        Intent intent = this.getIntent();
        // getExtras() returns null when the intent has no extras, so the launching intent must
        // carry some. A missing "screenType" key falls back to getInt's default of 0.
        int screenType = intent.getExtras().getInt("screenType");
        TabPagerAdapter tabPagerAdapter =
                new TabPagerAdapter(this, getSupportFragmentManager(), screenType);

        viewPager.setAdapter(tabPagerAdapter);
    }

}
