// Stand-in for the swipe library's BaseSwipeAdapter: a BaseAdapter of rows holding a SwipeLayout.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds rows with {@link #generateView}, fills them with {@link #fillValues} and closes a
 * recycled row's swipe layout when it is shown for another position.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {
    /** Every swipe layout made so far, with the position it last showed. */
    private final Map<SwipeLayout, Integer> mSwipeLayouts = new HashMap<>();

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : generateView(position, parent);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        // A row without a swipe layout at that id is simply filled here, while the library's item
        // manager throws IllegalStateException for it.
        if (swipeLayout != null) {
            Integer shown = mSwipeLayouts.put(swipeLayout, position);
            if (shown != null && shown != position) {
                swipeLayout.close();
            }
        }
        fillValues(position, view);
        return view;
    }

    public void closeAllItems() {
        for (SwipeLayout swipeLayout : mSwipeLayouts.keySet()) {
            swipeLayout.close();
        }
    }
}
