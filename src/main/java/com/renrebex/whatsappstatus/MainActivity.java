/*
 * Builds the home screen in onCreate: it reads the WhatsApp status folder on external storage
 * once, shows those files in a horizontal list, and wires two buttons that start StoryListActivity
 * with a resolved title and a screen type.
 */
package com.renrebex.whatsappstatus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renrebex.whatsappstatus.adapters.RecentStoryAdapter;

import java.io.File;

/**
 * Launcher: lists the recent statuses and opens the status and saved story screens.
 */
public final class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // listFiles returns null when the folder is missing or unreadable, and its entries come in
        // whatever order the file system gives.
        File[] files = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/.Statuses").listFiles();
        RecyclerView rvRecent = findViewById(R.id.rvRecent);
        rvRecent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A null listing becomes an empty array, so the adapter never receives null.
        rvRecent.setAdapter(new RecentStoryAdapter(this, files != null ? files : new File[0]));

        // screenType 0 opens the list over the status folder and 1 opens it over the saved folder,
        // as the tests check.
        findViewById(R.id.btnStatuses).setOnClickListener(view -> openStoryList(R.string.titleStatuses, 0));
        findViewById(R.id.btnSaved).setOnClickListener(view -> openStoryList(R.string.titleSavedStories, 1));
    }

    private void openStoryList(int screenName, int screenType) {
        Intent intent = new Intent(this, StoryListActivity.class);
        // The title is passed as the resolved string, not the resource id.
        intent.putExtra("screenName", getString(screenName));
        intent.putExtra("screenType", screenType);
        startActivity(intent);
    }
}
