/*
 * Attach it to a RecyclerView with addOnScrollListener. It pauses and resumes the Glide requests
 * tied to the list's context as the scroll state changes.
 */
package com.evnevia.apps.widget;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Scroll listener for image feeds: image loads pause while the list flings and resume once it is
 * dragged slowly or stops.
 */
public class FeedScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // SETTLING is the fling phase after the finger lifts; both IDLE and DRAGGING resume
        // loading.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            Glide.with(recyclerView.getContext()).pauseRequests();
        } else {
            Glide.with(recyclerView.getContext()).resumeRequests();
        }
    }
}
