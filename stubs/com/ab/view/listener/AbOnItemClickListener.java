// Stand-in for andbase's AbOnItemClickListener (andbase is not served by any registry): click on a page of AbSlidingPlayView.
package com.ab.view.listener;

public interface AbOnItemClickListener {
    void onClick(int position);
}
