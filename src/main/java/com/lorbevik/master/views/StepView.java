/*
 * addImage appends icons in call order, so an icon's index is its step number, and selectItem
 * highlights one index and scrolls to it. All icons live in one LinearLayout row.
 */
package com.lorbevik.master.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A scrolling row of step icons; the current step is shown in full on a light backing, the others
 * faded.
 */
public class StepView extends HorizontalScrollView {

    private final LinearLayout row;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        // A HorizontalScrollView accepts only one direct child, so icons go into this row rather
        // than into the view itself.
        addView(row);
    }

    public void addImage(int drawableRes) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawableRes);
        // 48 dp converted to pixels: at density 2 this is 96 px, with 16 px of padding on each
        // side.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        image.setPadding(size / 6, size / 6, size / 6, size / 6);
        row.addView(image, new LinearLayout.LayoutParams(size, size));
    }

    public void selectItem(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            boolean selected = i == position;
            row.getChildAt(i).setSelected(selected);
            row.getChildAt(i).setAlpha(selected ? 1f : 0.4f);
            row.getChildAt(i).setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
        }
        // A position at or past the icon count leaves every icon faded and skips the scroll; the
        // position must not be negative.
        if (position < row.getChildCount()) smoothScrollTo(row.getChildAt(position).getLeft(), 0);
    }
}
