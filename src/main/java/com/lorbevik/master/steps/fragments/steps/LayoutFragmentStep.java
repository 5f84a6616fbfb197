/*
 * Shows the layouts as a swipeable row of images and records the one in view, with its name,
 * chosen size and price, in dataOrder. onCreateView fills the pager with image URLs from
 * SaveManager, narrowed by the order's "type" entry when it exists, and then selects index 0. Each
 * change of page, by swipe or by the left and right arrow buttons, goes through selectLayout,
 * which updates the arrows, name, size popup and price and writes them under the three key
 * constants. changeSize is the one place that shows and stores a size.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorbevik.master.R;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.network.objects.StampLayout;
import com.lorbevik.master.order.objects.Price;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;

import java.util.Arrays;

import me.crosswall.lib.coverflow.core.PagerContainer;

@SuppressLint("ValidFragment")
public class LayoutFragmentStep extends BaseStepFragment {

    /**
     * Keys under which this step writes its choices to dataOrder; the name and size entries are
     * stored hidden, the price entry as a Price holding regular and fast amounts.
     */
    public static String LAYOUT_SIZE_KEY = "layout_size";
    public static String LAYOUT_NAME_KEY = "layout_name";
    public static String LAYOUT_PRICE_KEY = "layout_price";

    @BindView(R.id.radiusLayout)
    LinearLayout radiusLayout;
    @BindView(R.id.textViewRadius)
    TextView textViewRadius;
    @BindView(R.id.pager_container)
    PagerContainer cont;
    @BindView(R.id.price)
    TextView priceView;
    @BindView(R.id.name)
    TextView nameLayout;
    @BindView(R.id.imageViewLeft)
    ImageView left;
    @BindView(R.id.imageViewRight)
    ImageView right;

    @BindView(R.id.leftButton)
    FrameLayout leftButton;
    @BindView(R.id.rightButton)
    FrameLayout rightButton;

    /**
     * Index last passed to selectLayout; the arrow handlers step from it rather than from the
     * pager, and it is updated even when a typed lookup fails.
     */
    private int layoutPos = 0;

    private ViewPager pager;

    /**
     * Deletes the stored size, moves the selection one back, then moves the pager; the pager
     * change reaches onPageSelected, so selectLayout runs a second time for the same index and
     * keeps the size the first run just stored.
     */
    @OnClick(R.id.leftButton)
    public void leftClick() {
        dataOrder.delete(LAYOUT_SIZE_KEY);
        selectLayout(--layoutPos);
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    /**
     * Same as leftClick one step forward; the right arrow is hidden on the last index.
     */
    @OnClick(R.id.rightButton)
    public void rightClick() {
        dataOrder.delete(LAYOUT_SIZE_KEY);
        selectLayout(++layoutPos);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    public LayoutFragmentStep() {
    }

    public LayoutFragmentStep(StepListener stepListener) {
        super(stepListener);
        setTitle("Выбор макета");
        setIcon(R.drawable.seal_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_fragment_step, container, false);

        ButterKnife.bind(this, view);

        pager = cont.getViewPager();

        // The order's "type" entry, if present, narrows the layouts to SaveManager.getLayoutByType
        // with its value cast to String; without it the full list is used. selectLayout repeats
        // the same choice, and both must agree for page positions to match layout indexes.
        VarFragment type = dataOrder.getVarFragment("type");

        System.out.println("Type: " + (type != null ? type.getValueObject() : null));

        String[] arr;
        if (type != null) {
            arr = new String[SaveManager.getLayoutByType((String) type.getValueObject()).length];
        }
        else
            arr = new String[SaveManager.getLayout().length];

        for (int i = 0; i < arr.length; i++) {
            if (type != null)
                arr[i] = SaveManager.getLayoutByType((String) type.getValueObject())[i].getUrl();
            else
                arr[i] = SaveManager.getLayout()[i].getUrl();
        }

        pager.setAdapter(new MyPagerAdapter(arr));
        // With child clipping off and a 10 px page margin, neighbouring pages can be drawn beside
        // the current one inside the PagerContainer; up to three pages on each side stay created.
        pager.setClipChildren(false);
        pager.setPageMargin(10);
        pager.setOffscreenPageLimit(3);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects without deleting the stored size, so a size the new layout also
                // lists carries over.
                selectLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selecting index 0 on each view creation fills the name, size and price for the first
        // layout; with no type entry this needs at least one layout.
        successStep();
        selectLayout(0);

        return view;
    }

    /**
     * Resolves the layout at pos from the same list onCreateView used, then refreshes the arrows,
     * name, size popup and price and writes name, size and price into dataOrder.
     */
    private void selectLayout(int pos) {
        VarFragment type = dataOrder.getVarFragment("type");

        StampLayout stampLayout;

        layoutPos = pos;

        int size;

        if (type == null) {
            stampLayout = SaveManager.getLayout()[pos];

            size = SaveManager.getLayout().length;
        } else {
            // For a typed list, an index outside the array returns here after layoutPos has
            // already changed, leaving the views and dataOrder as they were.
            try {
                stampLayout = SaveManager.getLayoutByType((String) type.getValueObject())[pos];

                size = SaveManager.getLayoutByType((String) type.getValueObject()).length;
            } catch (IndexOutOfBoundsException e) {
                return;
            }
        }

        // Arrows hide at the ends: with 3 layouts, pos 0 hides the left pair, pos 2 hides the
        // right pair and pos 1 shows both; with a single layout both pairs are hidden.
        if (pos == 0) {
            left.setVisibility(View.INVISIBLE);
            leftButton.setVisibility(View.INVISIBLE);
        } else {
            left.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
        }
        if (pos == size - 1) {
            right.setVisibility(View.INVISIBLE);
            rightButton.setVisibility(View.INVISIBLE);
        } else {
            right.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        }

        dataOrder.setVarFragment(LAYOUT_NAME_KEY, new VarFragment<>(stampLayout.getName(), "Название макета").setVisible(VarFragment.INVISIBLE));
        nameLayout.setText(stampLayout.getName());
        // A new PopupMenu is built on every selection and radiusLayout's click listener is
        // replaced below, so the menu shown lists the current layout's sizes.
        PopupMenu menu = new PopupMenu(getActivity(), radiusLayout);
        for (String d : stampLayout.getSizes())
            menu.getMenu().add(d);
        VarFragment<String> saveSize = dataOrder.getVarFragment(LAYOUT_SIZE_KEY);

        // Keeps a size the user already picked when this layout lists it, as after a swipe or a
        // return to this step; otherwise takes the layout's first size, which requires at least
        // one size.
        if (saveSize != null && Arrays.asList(stampLayout.getSizes()).contains(saveSize.getValueObject()))
            changeSize(saveSize.getValueObject());
        else
            changeSize(stampLayout.getSizes()[0]);
        menu.setOnMenuItemClickListener(item -> {
            changeSize(item.getTitle().toString());
            return true;
        });
        // Items from R.menu.menu are added after the sizes; the listener above passes any tapped
        // item's title to changeSize.
        menu.getMenuInflater().inflate(R.menu.menu, menu.getMenu());
        radiusLayout.setOnClickListener(view -> {
            menu.show();
        });
        // Stored as a Price so PaymentFragmentStep's total picks it up; only the regular price is
        // shown here.
        dataOrder.setVarFragment(LAYOUT_PRICE_KEY, new VarFragment<>(new Price(stampLayout.getPrice(), stampLayout.getPrice_fast()), "Цена макета"));
        priceView.setText(stampLayout.getPrice() + " р.");
    }

    /**
     * Shows the size as, for example, "Ø 20MM" for "20", and stores the bare string as a hidden
     * entry.
     */
    private void changeSize(String size) {
        textViewRadius.setText("Ø " + size + "MM");
        dataOrder.setVarFragment(LAYOUT_SIZE_KEY, new VarFragment<String>(size, "Размер макета").setVisible(VarFragment.INVISIBLE));
    }

    /**
     * The page keys are the inflated views themselves, which is why isViewFromObject compares by
     * identity and destroyItem removes the object directly.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private String[] urls;

        public MyPagerAdapter(String[] urls) {
            this.urls = urls;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_image, null);
            ImageView imageView = view.findViewById(R.id.image_cover);
            // Picasso loads the URL into the image asynchronously; the page is added to the
            // container before the image arrives.
            Picasso.with(imageView.getContext()).load(urls[position]).into(imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Converts dp to pixels with the system display density, truncating: at density 1.5, 10 dp
     * gives 15 and 3 dp gives 4 (4.5 cut down).
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
