/*
 * Shows the available snaps in a swipeable image pager and lets the user pick one snap and one of
 * its colors, writing the snap's name, color and price into the shared dataOrder. The list comes
 * from SaveManager, filtered by the order's "type" value when one is set. onCreateView builds
 * MyPagerAdapter from each snap's URL array, restores any saved indices and then calls selectSnap.
 * Page swipes, the arrow buttons and the checkbox all lead to selectSnap, which rebuilds the color
 * buttons, updates the arrows and rewrites the order fields. The adapter must exist before
 * selectSnap runs, because selectSnap calls adapter.setPosition.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.lorbevik.master.R;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.network.objects.Snap;
import com.lorbevik.master.order.objects.Price;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;
import com.lorbevik.master.views.CustomViewPager;
import com.lorbevik.master.views.RadioColor;

import java.util.Arrays;

import me.crosswall.lib.coverflow.core.PagerContainer;

@SuppressLint("ValidFragment")
public class StampSelectFragmentStep extends BaseStepFragment {

    /**
     * Created in onCreateView; selectSnap, the page listener and the color buttons all dereference
     * it.
     */
    private MyPagerAdapter adapter;
    @BindView(R.id.colorConteiner)
    LinearLayout colorConteiner;
    @BindView(R.id.textViewRadius)
    TextView textViewRadius;
    @BindView(R.id.pager_container)
    PagerContainer cont;
    @BindView(R.id.buttonNo)
    CheckBox buttonNo;
    @BindView(R.id.overlap_pager)
    CustomViewPager pager;
    @BindView(R.id.radiusLayout)
    LinearLayout radiusLayout;
    @BindView(R.id.layoutDisabled)
    LinearLayout layoutDisabled;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.imageViewLeft)
    ImageView left;
    @BindView(R.id.imageViewRight)
    ImageView right;
    @BindView(R.id.leftButton)
    FrameLayout leftButton;
    @BindView(R.id.rightButton)
    FrameLayout rightButton;
    /**
     * Index of the chosen color within the current snap's color list. It is saved in the Bundle
     * and reset to 0 when a snap has fewer colors.
     */
    private int colorSelect = 0;

    public StampSelectFragmentStep() {

    }

    public StampSelectFragmentStep(StepListener listener) {
        super(listener);
        setTitle("Выбор оснастки");
        setIcon(R.drawable.stamp_icon);
    }

    /**
     * Index of the current snap in the list that SaveManager returns for the current "type".
     */
    private int snapPos = 0;

    @OnClick(R.id.leftButton)
    public void leftClick(){
        // selectSnap hides this button at position 0, which keeps the decrement from going below
        // 0.
        selectSnap(--snapPos);
        pager.setCurrentItem(pager.getCurrentItem()-1);
    }

    @OnClick(R.id.rightButton)
    public void rightClick(){
        // selectSnap hides this button on the last snap, which keeps the increment within the
        // list.
        selectSnap(++snapPos);
        pager.setCurrentItem(pager.getCurrentItem()+1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_stamp_select, container, false);
        ButterKnife.bind(this, view);

        // This local shadows the bound pager field. The adapter and the page listener go on the
        // PagerContainer's inner ViewPager, while the arrow handlers use the bound
        // CustomViewPager.
        ViewPager pager = cont.getViewPager();

        // selectSnap repeats this same lookup, so a position here indexes the same snap there as
        // long as SaveManager returns the same list.
        VarFragment type = dataOrder.getVarFragment("type");
        Snap[] snaps;
        System.out.println("Type: " + (type != null ? type.getValueObject() : null));
        if(type == null)
            snaps = SaveManager.getSnap();
        else
            snaps = SaveManager.getSnapByType((String)type.getValueObject());
        // Row i holds snap i's image URLs, indexed by color, and the adapter reads them as
        // urls[snap][color].
        String[][] arr = new String[snaps.length][];
        for(int i = 0; i < arr.length; i++){
            arr[i] = snaps[i].getUrl();
        }
        for (String[] s : arr) {
            System.out.println(Arrays.toString(s));
        }
        adapter = new MyPagerAdapter(arr);
        pager.setAdapter(adapter);
        pager.setClipChildren(false);
        pager.setPageMargin(10);

        // Keeps up to three pages on each side instantiated, so their ImageViews stay cached in
        // the adapter's selectImage array.
        pager.setOffscreenPageLimit(3);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe takes the same path as an arrow click. The catch covers a page whose
                // ImageView is not cached yet, in which case selectImage[position] is null.
                selectSnap(position);
                try {
                    adapter.selectColor(selectColor);
                }catch (NullPointerException e){
                    System.err.println("Null");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The checkbox is restored before selectSnap runs below, so the no-mount branch in
        // selectSnap sees the restored state.
        if (savedInstanceState != null) {
            colorSelect = selectColor = savedInstanceState.getInt("color_pos");
            buttonNo.setChecked(savedInstanceState.getBoolean("disable"));
            snapPos = savedInstanceState.getInt("snap_pos");
            pager.setCurrentItem(snapPos);
        }
        successStep();
        // On first creation snapPos is 0, so the order fields hold the first snap's values before
        // the user touches anything.
        selectSnap(snapPos);
        return view;
    }


    /**
     * Keys under which the chosen values are stored in dataOrder.
     */
    public static String STAMP_NAME_KEY = "snap_name";
    public static String STAMP_COLOR = "snap_color";
    public static String STAMP_PRICE_KEY = "snap_price";

    /**
     * Color index passed to the adapter. Unlike colorSelect, it is not clamped here; if it exceeds
     * a snap's colors, the adapter's IndexOutOfBoundsException handler loads entry 0 instead.
     */
    private int selectColor = 0;
    /**
     * pos must lie in 0..size-1 of the current list, because it indexes the snap array directly.
     */
    private void selectSnap(int pos){
        // The color buttons are rebuilt for each snap, so their count matches this snap's colors.
        colorConteiner.removeAllViews();
        snapPos = pos;
        adapter.setPosition(pos);

        VarFragment type = dataOrder.getVarFragment("type");
        Snap snap;
        int size;
        if(type == null) {
            snap = SaveManager.getSnap()[pos];
            size = SaveManager.getSnap().length;
        }
        else {
            snap = SaveManager.getSnapByType((String) type.getValueObject())[pos];
            size = SaveManager.getSnapByType((String) type.getValueObject()).length;
        }

        // For example, with 4 snaps, pos 0 hides the left arrow and pos 3 hides the right one;
        // with a single snap both arrows are hidden.
        if(pos == 0) {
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

        // Written first, then replaced by the no-mount marker further down when the checkbox is
        // checked.
        dataOrder.setVarFragment(STAMP_NAME_KEY, new VarFragment<>(snap.getName(), "Название оснастки"));
        // The diameter comes from LayoutFragmentStep's stored value; "-" is shown while that step
        // has stored none.
        final VarFragment<String> saveSize = dataOrder.getVarFragment(LayoutFragmentStep.LAYOUT_SIZE_KEY);
        if (saveSize != null)
            changeSize(saveSize.getValueObject());
        else
            changeSize("-");

        name.setText(snap.getName());
        String[] col = snap.getColors();
        for(int i = 0; i < col.length; i++) {
            RadioColor radio = new RadioColor(getActivity());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            radio.setColor(Color.parseColor(col[i]));
            // Copied into a final local because the lambda can only capture effectively final
            // values.
            final int finalI = i;
            radio.setOnClickListener(view -> {
                adapter.selectColor(finalI);
                selectColor = finalI;
                // With no mount chosen, the order keeps the no-mount marker.
                if (!buttonNo.isChecked())
                    dataOrder.setVarFragment(STAMP_COLOR, new VarFragment<>(col[finalI], "Цвет Оснастки").setVisible(VarFragment.INVISIBLE));
                colorSelect = finalI;
            });
            // Each button is 60dp square with a 10dp end margin; at density 2 that is 120px with a
            // 20px margin.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(dpToPx(60), dpToPx(60));
            param.setMarginEnd(dpToPx(10));
            colorConteiner.addView(radio,param);
        }
        // For example, if color 2 was chosen on a three-color snap and this snap has two colors,
        // the selection falls back to color 0.
        if(colorSelect >= col.length)
            colorSelect = 0;
        ((RadioColor)colorConteiner.getChildAt(colorSelect)).select();
        dataOrder.setVarFragment(STAMP_COLOR, new VarFragment<>(col[colorSelect], "Цвет Оснастки").setVisible(VarFragment.INVISIBLE));
        // The snap's price is passed as both Price arguments. The price is written even when the
        // checkbox is checked.
        dataOrder.setVarFragment(STAMP_PRICE_KEY, new VarFragment<>(new Price(snap.getPrice(), snap.getPrice()), "Цена Оснастки"));

        price.setText(snap.getPrice() + " р.");

        // These overrides run after the normal values are written, so a checked box leaves the
        // no-mount marker in the name and color.
        if(buttonNo.isChecked()){
            dataOrder.setVarFragment(STAMP_COLOR, new VarFragment("Без Оснастки", "Цвет Оснастки"));
            dataOrder.setVarFragment(STAMP_NAME_KEY,  new VarFragment("Без Оснастки", "Название оснастки"));
        }
        // Only stores the index in the adapter; the image itself is reloaded by onPageSelected or
        // by a color click.
        adapter.setColor(selectColor);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        System.out.println("Save state");
        // The color index, the checkbox state and the snap position are saved and read back in
        // onCreateView.
        outState.putInt("color_pos", colorSelect);
        outState.putBoolean("disable", buttonNo.isChecked());
        outState.putInt("snap_pos", snapPos);
        super.onSaveInstanceState(outState);
    }

    private void changeSize(String size){
        // For example, "40" is shown as "Ø 40MM".
        textViewRadius.setText("Ø " + size+"MM");
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates, so 60dp at density 1.5 becomes 90px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Serves one page per snap. Each page's ImageView is cached by page index so that selectColor
     * can reload the current page's image in place. Its position is set by the fragment's
     * selectSnap, not by instantiateItem.
     */
    private class MyPagerAdapter extends PagerAdapter{
        private String[][] urls;
        private int position;
        /**
         * Color index used both when a page is created and when the current page is reloaded; it
         * drops to 0 after an out-of-range index.
         */
        private int selectColor = 0;
        public MyPagerAdapter(String[][] urls){
            this.urls = urls;
            selectImage = new ImageView[urls.length];
        }
        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            System.out.println("Change position " + position);
            // Inflated without a parent because the view is attached by addView just below.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_image, null);
            selectImage[position] = view.findViewById(R.id.image_cover);
            try {
                // Picasso loads the URL for this page's current color into the cached ImageView.
                Picasso.with(selectImage[position].getContext()).load(urls[position][selectColor]).into(selectImage[position]);

            }catch (IndexOutOfBoundsException e){
                // this snap has fewer colors than the selected index, fall back to the first one
                selectColor = 0;
                Picasso.with(selectImage[position].getContext()).load(urls[position][selectColor]).into(selectImage[position]);
            }
            container.addView(view);
            return view;
        }

        private ImageView[] selectImage;
        /**
         * Must match the page on screen, because selectColor reloads selectImage[position].
         */
        private void setPosition(int pos){
            this.position = pos;
        }

        public void setColor(int color){
            this.selectColor = color;
        }

        /**
         * For example, if urls[position] has 2 entries and color 3 is requested, the index fails,
         * entry 0 is loaded and the adapter keeps 0.
         */
        public void selectColor(int color){
            this.selectColor = color;
            System.out.println("Select Color: " + selectColor);
            try {
                System.out.println(Arrays.toString(urls[position]));
                Picasso.with(selectImage[position].getContext()).load(urls[position][selectColor]).into(selectImage[position]);
                System.out.println("Load");
            }catch (IndexOutOfBoundsException e){
                selectColor = 0;
                System.out.println("Index out of");
                Picasso.with(selectImage[position].getContext()).load(urls[position][selectColor]).into(selectImage[position]);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; selectImage keeps its reference to it.
            container.removeView((View) object);
        }
    }

    /**
     * Sets the enabled flag on the group and on every descendant, recursing into nested groups.
     */
    private static void disable(ViewGroup layout, boolean enabled) {
        layout.setEnabled(enabled);
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ViewGroup) {
                disable((ViewGroup) child, enabled);
            } else {
                child.setEnabled(enabled);
            }
        }
    }

    @OnClick(R.id.buttonNo)
    public void noCkick(CheckBox v){
        // When checked, only the name and color are replaced with the marker; the price keeps the
        // last snap's value.
        if(v.isChecked()) {
            dataOrder.setVarFragment(STAMP_COLOR, new VarFragment<>("Без Оснастки").setVisible(VarFragment.INVISIBLE));
            dataOrder.setVarFragment(STAMP_NAME_KEY, new VarFragment<>("Без Оснастки", "Оснастка"));
        }else {
            // When unchecked, selectSnap writes the real name, color and price back from the
            // current snap and colorSelect.
            selectSnap(snapPos);
        }
    }


}
