/*
 * A RelativeLayout that shows a ViewPager filling the view and a row of indicator dots centred at
 * the bottom. setPages installs a new adapter that builds each page with a fresh Holder from
 * creator. When looping, the adapter reports 200 rounds of the data and the pager starts at round
 * 100, so taking a position modulo the data size gives the data index everywhere. The page-change
 * listener and buildIndicator both select the dot at that index, so setPageIndicator and setPages
 * work in either order. startTurning posts a task that reposts itself; detaching removes it, and
 * attaching restarts it once a period has been set.
 */
package com.sylavel.ldp.widget.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylavel.ldp.utils.DimenUtil;
import com.sylavel.ldp.widget.convenientbanner.holder.BannerHolderCreator;
import com.sylavel.ldp.widget.convenientbanner.holder.Holder;
import com.sylavel.ldp.widget.convenientbanner.listener.BannerItemClickListener;

import java.util.List;

/**
 * 轮播图：ViewPager 加底部一排指示点
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /**
     * A looping banner gives the pager this many rounds of the pages and starts in the middle, so it
     * can be swiped past either end.
     */
    private static final int LOOP_ROUNDS = 200;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final Handler handler = new Handler();
    private BannerHolderCreator creator;
    private List<T> data;
    private int[] indicatorRes;
    private BannerItemClickListener onItemClickListener;
    private boolean canLoop = true;
    /**
     * Zero until startTurning is first called; onAttachedToWindow restarts turning only when this
     * is positive.
     */
    private long turningTime;

    /**
     * Reposts itself at the end of every run, so it keeps going until removeCallbacks takes it off
     * the handler.
     */
    private final Runnable turningTask = new Runnable() {
        @Override
        public void run() {
            // Reads the adapter at run time, so setPages must have been called before the first
            // run.
            int count = viewPager.getAdapter().getCount();
            // With a single page nothing moves, but the task still reposts below.
            if (count > 1) {
                // Past the last page it wraps to the first.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = DimenUtil.toPx(getContext(), 8);
        addView(indicatorLayout, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the pager position to a data index: with 3 items, position 301 selects dot
                // 1. The list is read when the page changes, so it is whichever list setPages
                // stored last.
                selectIndicator(position % data.size());
            }
        });
    }

    /**
     * Takes effect at the next setPages.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /**
     * Replaces all pages. Each page gets its own Holder from creator.
     */
    public ConvenientBanner<T> setPages(BannerHolderCreator creator, List<T> data) {
        this.creator = creator;
        this.data = data;
        BannerPagerAdapter adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        // 200 / 2 is computed first, so 3 items start at 100 * 3 = 300, which is 300 % 3 = 0, the
        // first item, with 299 pages before it to swipe back through.
        viewPager.setCurrentItem(adapter.looping ? LOOP_ROUNDS / 2 * data.size() : 0, false);
        // Built after the position is set, so the dot selected is the one for the starting page.
        buildIndicator();
        return this;
    }

    /**
     * indicatorRes is {normal drawable, selected drawable}; one dot per page.
     */
    public ConvenientBanner<T> setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        // Rebuilt so the dots use the new drawables; does nothing until setPages has given data.
        buildIndicator();
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(BannerItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Turns to the next page every turningTime ms. A later call restarts the timer.
     */
    public void startTurning(long turningTime) {
        this.turningTime = turningTime;
        // Removing first keeps a second call from leaving two copies of the task queued.
        handler.removeCallbacks(turningTask);
        handler.postDelayed(turningTask, turningTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turningTime > 0) {
            startTurning(turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The task is removed before detaching so it does not keep turning pages while off screen.
        handler.removeCallbacks(turningTask);
        super.onDetachedFromWindow();
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        // Dots need both the drawables and a count; without either the row stays empty.
        if (indicatorRes == null || data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = DimenUtil.toPx(getContext(), 4);
            indicatorLayout.addView(dot, params);
        }
        // Guards the modulo against an empty list.
        if (data.size() > 0) {
            selectIndicator(viewPager.getCurrentItem() % data.size());
        }
    }

    /**
     * position is a data index; the matching dot gets indicatorRes[1] and every other dot
     * indicatorRes[0].
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(
                    indicatorRes[i == position ? 1 : 0]);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        // Fixed per adapter: the pager's page count must not change under it.
        private final boolean looping = canLoop && data.size() > 1;

        @Override
        public int getCount() {
            // With 4 items and looping on, the pager sees 4 * 200 = 800 pages; otherwise exactly
            // the data size.
            return looping ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            // Folds the pager position back into the list, e.g. 5 items, position 503 gives item
            // 3.
            final int realPosition = position % data.size();
            // A new holder for every page the pager instantiates; holders are not reused across
            // pages.
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.updateUI(getContext(), realPosition, data.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the data index, not the pager position, and reads the listener
                        // at click time.
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            // The same view is returned as the page's key object, which is what isViewFromObject
            // compares.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
