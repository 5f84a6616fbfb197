package com.lorbevik.master.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * A round colour swatch; the chosen one of its row gets a ring. A click chooses it.
 */
public class RadioColor extends View {

    private final GradientDrawable circle = new GradientDrawable();

    public RadioColor(Context context) {
        super(context);
        circle.setShape(GradientDrawable.OVAL);
        setBackground(circle);
    }

    public void setColor(int color) {
        circle.setColor(color);
    }

    /**
     * Shows this swatch as chosen and its sibling swatches as not.
     */
    public void select() {
        // Must sit in a ViewGroup: with no parent, row is null and the loop throws.
        ViewGroup row = (ViewGroup) getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Only RadioColor siblings are touched; other views in the row keep their state.
            if (row.getChildAt(i) instanceof RadioColor) ((RadioColor) row.getChildAt(i)).mark(row.getChildAt(i) == this);
        }
    }

    private void mark(boolean chosen) {
        setSelected(chosen);
        // The ring is 4 dp wide, 4 × density: 12 px at density 3. A width of 0 removes it.
        circle.setStroke(chosen ? (int) (4 * getResources().getDisplayMetrics().density) : 0, Color.DKGRAY);
    }

    @Override
    public boolean performClick() {
        // The swatch is selected before super runs, so click listeners already see it chosen.
        select();
        return super.performClick();
    }
}
