/*
 * Inflates a fixed layout into this frame and keeps a reference to the search view inside it.
 * Callers reach that view through the getter instead of looking it up themselves.
 */
package com.belmerix.launcher3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.home.games.play.R;

public class HubSearchViewLayout extends FrameLayout {

    private final HubSearchView hubSearchView;

    public HubSearchViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HubSearchViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.hub_search_view_layout, this);
        // The cast throws if the view with this id is not a HubSearchView.
        hubSearchView = (HubSearchView) findViewById(R.id.hub_search_view);
    }

    public HubSearchView getHubSearchView() {
        return hubSearchView;
    }
}
