/*
 * Declares the hooks an implementation supplies to the launcher. They cover activity lifecycle
 * events, workspace loading and item binding, search and custom content to the left of the
 * workspace, memory trimming, back handling, debug dumping and permission results. Two methods
 * return app lists: predicted apps and CpaApp entries. The interface holds no state of its own, so
 * any ordering between these calls comes from the caller.
 */
package com.android.launcher3;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.android.launcher3.util.ComponentKeyMapper;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import cpa.CpaApp;

public interface LauncherCallbacks {
    /**
     * The pre-prefixed hooks sit beside their plain counterparts, preOnCreate beside onCreate and
     * preOnResume beside onResume, as separate methods an implementation must provide.
     */
    void preOnCreate();

    void onCreate(Bundle savedInstanceState);

    void preOnResume();

    void onResume();

    void onStart();

    void onStop();

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onPostCreate(Bundle savedInstanceState);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onPrepareOptionsMenu(Menu menu);

    /**
     * The boolean result tells the caller whether the implementation took over the search request.
     */
    boolean startSearch(String initialQuery, boolean selectInitialQuery, Bundle appSearchData);

    boolean hasCustomContentToLeft();

    void populateCustomContentContainer();

    boolean hasSettings();

    int getSearchBarHeight();

    void onHomeIntent();

    /**
     * The method is deprecated but still abstract, so every implementation must still define it.
     */
    @Deprecated
    void onWorkspaceLockedChanged();

    void onWorkspaceLoading();

    void onWorkspaceLoaded();

    boolean shouldMoveToDefaultScreenOnHomeIntent();

    void onTrimMemory(int level);

    boolean handleBackPressed();

    void bindAllApplications(ArrayList<AppInfo> apps);

    void finishBindingItems(boolean upgradePath);

    void onLauncherProviderChange();

    /**
     * The prefix, writer and args follow the usual dump convention for printing state into a
     * diagnostic report.
     */
    void dump(String prefix, FileDescriptor fd,
            PrintWriter writer, String[] args);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onWindowFocusChanged(boolean hasFocus);

    void recreateCustomContent();

    void onInteractionBegin();

    void onInteractionEnd();

    void onAttachedToWindow();

    void onDetachedFromWindow();

    boolean finishFast();

    /**
     * Each entry wraps an AppInfo in a ComponentKeyMapper rather than exposing AppInfo directly.
     */
    List<ComponentKeyMapper<AppInfo>> getPredictedApps();

    List<CpaApp> getCpaApps();
}
