package com.lorbevik.master.steps.fragments.steps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbevik.master.R;
import com.lorbevik.master.managers.SaveManager;
import com.lorbevik.master.network.objects.StampLayout;
import com.lorbevik.master.order.objects.Price;
import com.lorbevik.master.order.objects.VarFragment;
import com.lorbevik.master.steps.fragments.BaseStepFragment;
import com.lorbevik.master.steps.fragments.StepListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * First step of an order made from an imprint: the user sends a photo or a file of it. The step
 * succeeds once a file is chosen, and shows the price of the order's type.
 */
@SuppressLint("ValidFragment")
public class OnlyFileFragmentStep extends BaseStepFragment {

    private static final int FILE_SELECT_CODE = 0;
    private static final int TAKE_PHOTO_CODE = 1;

    @BindView(R.id.fileName)
    TextView nameFile;
    @BindView(R.id.price)
    TextView price;

    private File file;

    /**
     * The system uses this when it recreates the fragment. The listener, title and icon are set
     * only by the other constructor.
     */
    public OnlyFileFragmentStep() {
    }

    public OnlyFileFragmentStep(StepListener listener) {
        super(listener);
        setTitle("Оттиск");
        setIcon(R.drawable.dublicate_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_only_file, container, false);
        ButterKnife.bind(this, view);

        // The price of the first served layout of the order's type, stored where the payment step
        // sums it.
        StampLayout[] layouts = SaveManager.getLayoutByType((String) dataOrder.getVarFragment("type").getValueObject());
        // With no layout of this type, no price is stored or shown.
        if (layouts.length > 0) {
            dataOrder.setVarFragment(LayoutFragmentStep.LAYOUT_PRICE_KEY, new VarFragment<>(
                    new Price(layouts[0].getPrice(), layouts[0].getPrice_fast()), "Цена макета"));
            // Only the normal price shows here; the fast one is only stored.
            price.setText(layouts[0].getPrice() + " р.");
        }
        // The file outlives the view, so when the view is built again the step is marked done
        // again.
        if (file != null) {
            nameFile.setText(file.getName());
            successStep();
        } else {
            wrongStep();
        }
        return view;
    }

    public void clickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any type; CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "Выберите файл для загрузки"), FILE_SELECT_CODE);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Установите файловый менеджер", Toast.LENGTH_SHORT).show();
        }
    }

    public void dispatchTakePictureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(intent, TAKE_PHOTO_CODE);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Камера недоступна", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A picked file or the camera's picture is copied into the app's cache, so it can be sent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves any earlier file in place.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        try {
            if (requestCode == FILE_SELECT_CODE) {
                setFile(copyToCache(getActivity(), data.getData()));
            } else if (requestCode == TAKE_PHOTO_CODE) {
                // The time in the name keeps each photo from overwriting an earlier one.
                File photo = new File(getActivity().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail Bitmap in "data";
                // that thumbnail is what gets sent.
                try (OutputStream out = new FileOutputStream(photo)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                setFile(photo);
            }
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Не удалось прочитать файл", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies what uri names into the cache, under the last part of its name only, so the copy
     * stays in the cache folder.
     */
    static File copyToCache(Context context, Uri uri) throws IOException {
        // A later file with the same name overwrites the earlier copy.
        File copy = new File(context.getCacheDir(), new File(uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return copy;
    }

    /**
     * This replaces any earlier file; the earlier copy stays in the cache.
     */
    private void setFile(File file) {
        this.file = file;
        nameFile.setText(file.getName());
        // Stored hidden, as LayoutFragmentFileStep does: it travels with the order unlisted.
        dataOrder.setVarFragment("layout_file", new VarFragment<File>(file).setVisible(VarFragment.INVISIBLE));
        successStep();
    }
}
