package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for the auto image slider library, which no registry serves here: shows the adapter's
 * slides one at a time and, once started, moves to the next one by itself every few seconds.
 */
public class SliderView extends FrameLayout {

    private static final long AUTO_CYCLE_DELAY_MS = 3000;

    @SuppressWarnings("rawtypes")
    private SliderViewAdapter adapter;
    private int position;
    private boolean autoCycle;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 0) {
                position = (position + 1) % adapter.getCount();
                showSlide();
            }
            if (autoCycle) {
                postDelayed(this, AUTO_CYCLE_DELAY_MS);
            }
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        position = 0;
        showSlide();
    }

    public void startAutoCycle() {
        autoCycle = true;
        removeCallbacks(nextSlide);
        postDelayed(nextSlide, AUTO_CYCLE_DELAY_MS);
    }

    /**
     * The stand-in draws no page indicator.
     */
    public void setIndicatorAnimation(IndicatorAnimationType indicatorAnimation) {
    }

    /**
     * The stand-in switches slides without a transition.
     */
    public void setSliderTransformAnimation(SliderAnimations sliderTransformAnimation) {
    }

    @SuppressWarnings("unchecked")
    void showSlide() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        if (position >= adapter.getCount()) {
            position = 0;
        }
        SliderViewAdapter.ViewHolder viewHolder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(viewHolder, position);
        addView(viewHolder.itemView);
    }
}
