// Stand-in for andbase's AbOnChangeListener (andbase is not served by any registry): page change of AbSlidingPlayView.
package com.ab.view.listener;

public interface AbOnChangeListener {
    void onChange(int position);
}
