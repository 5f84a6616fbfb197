/*
 * Lets the user either pick a stamp layout from a swipeable pager of images loaded from the URLs
 * of SaveManager's layouts, or attach a file of their own instead. Each time a page is selected,
 * the layout's name, size and price are written into dataOrder, and the size menu and price label
 * are rebuilt for that layout. Picking a file opens a system chooser; the result is resolved to a
 * File, stored under "layout_file", and the file panel replaces the layout panel. The no-file
 * button clears uri, file and that entry and swaps the panels back. Because uri and file are
 * instance fields that outlive the view, onCreateView shows the file panel again when both are
 * set.
 */
package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import me.crosswall.lib.coverflow.core.PagerContainer;

/**
 * Needed because the class has a constructor that takes arguments, which the ValidFragment lint
 * check would otherwise flag.
 */
@SuppressLint("ValidFragment")
public class LayoutFragmentFileStep extends BaseStepFragment {



    /**
     * Request code that onActivityResult matches to recognise the result of the chooser started in
     * showFileChooser.
     */
    private static final int FILE_SELECT_CODE = 0;

    /**
     * Keys under which selectLayout and changeSize store the chosen layout's size, name and price
     * in dataOrder; the attached file uses the literal key "layout_file" instead.
     */
    public static String LAYOUT_SIZE_KEY = "layout_size";
    public static String LAYOUT_NAME_KEY = "layout_name";
    public static String LAYOUT_PRICE_KEY = "layout_price";


    @BindView(R.id.pager_container)
    PagerContainer cont;
    @BindView(R.id.imageViewFile)
    ImageView imageFile;
    @BindView(R.id.fileName)
    TextView nameFile;
    @BindView(R.id.fileChoos)
    LinearLayout fileChoosLayout;
    @BindView(R.id.selectLayout)
    LinearLayout selectLayout;
    @BindView(R.id.price)
    TextView priceView;
    @BindView(R.id.radiusLayout)
    LinearLayout radiusLayout;
    @BindView(R.id.textViewRadius)
    TextView textViewRadius;
    @BindView(R.id.name)
    TextView nameLayout;


    /**
     * Set from the chooser result and cleared by the no-file button; when both are non-null in
     * onCreateView, a file was chosen earlier, so the file panel is restored.
     */
    private Uri uri;
    private File file;

    public LayoutFragmentFileStep() {
        super();
    }


    public LayoutFragmentFileStep(StepListener listener) {
        super(listener);
        setTitle("Выбор макета");
        setIcon(R.drawable.seal_icon);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_fragment_file, container, false);
        ButterKnife.bind(this, view);



        final ViewPager pager = cont.getViewPager();
        // URLs are taken in SaveManager's order, so pager position i maps to layout index i in
        // selectLayout(int).
        String[] arr = new String[SaveManager.getLayout().length];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = SaveManager.getLayout()[i].getUrl();
        }
        pager.setAdapter(new MyPagerAdapter(arr));
        pager.setClipChildren(false);
        pager.setPageMargin(10);
        // Children are left unclipped and up to three pages are kept alive on each side, so
        // neighbouring covers stay drawn around the current page.
        pager.setOffscreenPageLimit(3);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-runs the selection so that the name, size menu and price follow the page now
                // in view.
                selectLayout(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        successStep();

        // Applied explicitly because ViewPager does not call onPageSelected for the initial page;
        // this requires SaveManager to hold at least one layout.
        selectLayout(0);

        if (file != null && uri != null) {
            selectLayout.setVisibility(View.INVISIBLE);
            fileChoosLayout.setVisibility(View.VISIBLE);
            nameFile.setText(file.getName());
        }

        return view;
    }


    @OnClick(R.id.buttonSelectFile)
    public void selectFile() {
        showFileChooser();
    }

    /**
     * Overwrites the name and price entries for the layout at pos and picks a size. Example: if
     * the stored size is "40" and this layout lists {"30","40"}, "40" is kept; if it lists
     * {"25","30"}, "25" is used. The layout must list at least one size.
     */
    private void selectLayout(int pos) {
        StampLayout stampLayout = SaveManager.getLayout()[pos];
        dataOrder.setVarFragment(LAYOUT_NAME_KEY, new VarFragment<>(
                stampLayout.getName(), "Название макета").setVisible(VarFragment.INVISIBLE));
        nameLayout.setText(stampLayout.getName());


        // A new menu is built on each selection, and the click listener on radiusLayout is
        // replaced below, so only the current layout's sizes are offered.
        final PopupMenu menu = new PopupMenu(getActivity(), radiusLayout);
        for (String d : stampLayout.getSizes()) {
            menu.getMenu().add(d);
        }
        // A size stored earlier is kept when this layout lists it too; otherwise the first size of
        // this layout is used.
        VarFragment<String> varFragment = dataOrder.getVarFragment(LAYOUT_SIZE_KEY);

        if (varFragment != null && Arrays.asList(stampLayout.getSizes()).contains(varFragment.getValueObject())) {
            changeSize(varFragment.getValueObject());
        } else {
            changeSize(stampLayout.getSizes()[0]);
        }
        menu.setOnMenuItemClickListener(menuItem -> {
            changeSize(menuItem.getTitle().toString());
            return true;
        });
        // These items are added after the sizes, and their clicks also pass their titles to
        // changeSize through the same listener.
        menu.getMenuInflater().inflate(R.menu.menu, menu.getMenu());


        priceView.setText("" + stampLayout.getPrice());
        radiusLayout.setOnClickListener(view -> {
            menu.show();
        });

        // Price carries both the normal and the fast price and replaces the previous layout's
        // price entry.
        dataOrder.setVarFragment(LAYOUT_PRICE_KEY, new VarFragment<>(
                new Price(stampLayout.getPrice(), stampLayout.getPrice_fast()), "Цена макета"));


    }

    /**
     * Example: "40" shows as "Ø 40MM" and is stored as the plain string "40", which is the form
     * selectLayout(int) later compares against the layout's sizes.
     */
    private void changeSize(String s) {
        textViewRadius.setText("Ø " + s + "MM");
        dataOrder.setVarFragment(LAYOUT_SIZE_KEY, new VarFragment<>(
                s, "Размер макета"));

    }

    /**
     * Asks for any openable content of any MIME type through a chooser; if no app can handle it, a
     * toast is shown instead of the exception propagating.
     */
    private void showFileChooser() {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            startActivityForResult(
                    Intent.createChooser(intent, "Выберите файл для загрузки"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {

            Toast.makeText(getActivity(), "Установите файловый менеджер",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only a RESULT_OK for FILE_SELECT_CODE changes state; a cancelled pick leaves the
        // previous file as it was, and every result is still passed to super.
        switch (requestCode) {
            case FILE_SELECT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                    System.out.println(uri.toString());
                    // The panels are swapped before resolving; on an IOException the toast is
                    // shown and break skips storing, so file and the "layout_file" entry keep
                    // their earlier values.
                    selectLayout.setVisibility(View.INVISIBLE);
                    fileChoosLayout.setVisibility(View.VISIBLE);

                    // Content URIs are resolved through a query or a cache copy, while file URIs
                    // map straight to their path.
                    if (uri.getScheme().equals("content")) {
                        try {
                            file = getRealPathFromURI(getActivity(), uri);
                        } catch (IOException e) {
                            Toast.makeText(getActivity(), "Не удалось прочитать файл", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    } else if (uri.getScheme().equals("file")) {
                        file = new File(uri.getPath());
                    }
                    nameFile.setText(file.getName());
                    // Stored as an invisible entry under "layout_file", the same key the no-file
                    // button deletes.
                    dataOrder.setVarFragment("layout_file", new VarFragment<File>(file)
                            .setVisible(VarFragment.INVISIBLE));
                }
                break;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves a content URI to a filesystem path via the MediaStore DATA column of the first row;
     * a provider with no such path, as document and cloud pickers are, gets its content copied
     * into the cache. The cursor is closed even when a step throws.
     */
    public File getRealPathFromURI(Context context, Uri contentUri) throws IOException {
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri,  proj, null, null, null);
            int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // The index check runs first, so moveToFirst is never called on a null cursor; an
            // empty result makes moveToFirst false and also leads to the copy.
            if (column_index == -1 || !cursor.moveToFirst() || cursor.getString(column_index) == null) {
                return OnlyFileFragmentStep.copyToCache(context, contentUri);
            }
            return new File(cursor.getString(column_index));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @OnClick(R.id.buttonNoFile)
    public void selectLayout() {
        uri = null;
        file = null;
        dataOrder.delete("layout_file");
        selectLayout.setVisibility(View.VISIBLE);
        fileChoosLayout.setVisibility(View.INVISIBLE);
    }



    /**
     * Builds one page per URL: each page is inflated when the pager requests it, its image is
     * loaded by Picasso, and the view itself is the page key, which is why isViewFromObject
     * compares by identity.
     */
    private class MyPagerAdapter extends PagerAdapter {

        private String[] urls;

        public MyPagerAdapter(String[] urls) {
            this.urls = urls;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View layout = inflater.inflate(R.layout.item_image, null);

            ImageView img = layout.findViewById(R.id.image_cover);
            Picasso.with(img.getContext()).load(urls[position]).into(img);

            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }


        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }


    /**
     * Converts by screen density and truncates; for example, 3 dp at density 1.5 gives 4.5, which
     * becomes 4 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
