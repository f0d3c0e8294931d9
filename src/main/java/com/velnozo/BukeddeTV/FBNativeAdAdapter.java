/*
 * Maps every outer position either to an ad row or to an index in the wrapped adapter, so the
 * wrapped adapter never sees the ad rows. Builder.with and adItemInterval collect the settings
 * that build copies into the final fields. View types, holder creation and binding are all routed
 * through isAd and contentPosition.
 */
package com.velnozo.BukeddeTV;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;

/**
 * Shows the wrapped adapter's rows with one Audience Network native-ad row after every
 * adItemInterval of them. Content rows are created and bound by the wrapped adapter with the
 * content's own position.
 */
public class FBNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Outer view type for ad rows; the wrapped adapter's own view types must not use it, or its
     * rows would be built as ad holders.
     */
    private static final int TYPE_AD = -1;
    private final String placementId;
    private final RecyclerView.Adapter adapter;
    private final int adItemInterval;

    private FBNativeAdAdapter(Builder builder) {
        placementId = builder.placementId;
        adapter = builder.adapter;
        adItemInterval = builder.adItemInterval;
    }

    /**
     * With an interval of 5 the ads fall at positions 5, 11, 17: (5 + 1) % 6 == 0.
     */
    private boolean isAd(int position) {
        return (position + 1) % (adItemInterval + 1) == 0;
    }

    /** The wrapped adapter's position for a content row: the ad rows before it are left out. */
    private int contentPosition(int position) {
        // Each full group of adItemInterval + 1 rows holds one ad; with an interval of 5, position
        // 6 maps to 6 - 1 = 5 and position 13 to 13 - 2 = 11.
        return position - position / (adItemInterval + 1);
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(contentPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new adViewHolder(new FrameLayout(parent.getContext()), placementId);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, contentPosition(position));
        }
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // adItemInterval must be set above zero before build, since this divides by it; 12 videos
        // at an interval of 5 give 12 + 2 = 14 rows.
        return count + count / adItemInterval;
    }

    private static class adViewHolder extends RecyclerView.ViewHolder {
        final NativeAd nativeAd;

        adViewHolder(FrameLayout itemView, String placementId) {
            super(itemView);
            // RecyclerView reuses holders of the same type, so one load runs per ad holder
            // created, not per ad row scrolled into view.
            nativeAd = new NativeAd(itemView.getContext(), placementId);
            nativeAd.loadAd();
        }
    }

    public static class Builder {
        private String placementId;
        private RecyclerView.Adapter adapter;
        private int adItemInterval;

        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            Builder builder = new Builder();
            builder.placementId = placementId;
            builder.adapter = adapter;
            return builder;
        }

        public Builder adItemInterval(int adItemInterval) {
            this.adItemInterval = adItemInterval;
            return this;
        }

        public FBNativeAdAdapter build() {
            return new FBNativeAdAdapter(this);
        }
    }
}
