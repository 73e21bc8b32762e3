/*
 * Builds a three-column picture grid in code and fills mImages from MediaStore. Taps go either to
 * the camera or to selectImage, which updates mResultList and reports to the host through
 * Callback. The inner adapter reads mImages, mResultList and mShowCamera directly, so each change
 * to them must be followed by notifyDataSetChanged. When the camera tile is shown, it shifts every
 * picture one grid position later. A camera shot stores its target file in mTmpFile until
 * onActivityResult either reports that file or deletes it.
 */
package com.brabenor.youjiang.module.videoedit.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of WPTImageSelectorActivity: the phone's pictures, newest first, optionally led by a camera
 * tile. Arguments: "max_select_count", "select_count_mode" (1 many, otherwise one), "show_camera",
 * "default_result" (the paths already chosen). Choices are reported to the host activity, which implements
 * {@link Callback}.
 */
public class WPTMultiImageSelectorFragment extends Fragment {

    /**
     * Any other select_count_mode value means single choice: a tap is reported at once and nothing
     * is remembered.
     */
    private static final int MODE_MULTI = 1;
    /**
     * Matched in onActivityResult to recognise the camera's answer.
     */
    private static final int REQUEST_CAMERA = 100;

    /** What the host activity hears of the choices. */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    private Callback mCallback;
    private int mMaxCount;
    private int mMode;
    private boolean mShowCamera;
    /**
     * Paths chosen in multi mode, seeded from default_result; selectImage stops adding once its
     * size reaches mMaxCount.
     */
    private final ArrayList<String> mResultList = new ArrayList<>();
    /**
     * Picture paths in grid order; with the camera tile shown, grid position p holds mImages.get(p
     * - 1).
     */
    private final List<String> mImages = new ArrayList<>();
    private ImageGridAdapter mAdapter;
    /**
     * File the camera app writes into; kept from the launch in showCameraAction until
     * onActivityResult.
     */
    private File mTmpFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement Callback; every later
        // report goes through this reference.
        mCallback = (Callback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, the defaults apply: at most 1 pick, multi mode, camera tile shown.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mMaxCount = args.getInt("max_select_count", 1);
        mMode = args.getInt("select_count_mode", MODE_MULTI);
        mShowCamera = args.getBoolean("show_camera", true);
        ArrayList<String> defaults = args.getStringArrayList("default_result");
        // Preselected paths are only kept in multi mode; single mode starts with nothing chosen.
        if (mMode == MODE_MULTI && defaults != null) {
            mResultList.addAll(defaults);
        }
        GridView grid = new GridView(getContext());
        grid.setNumColumns(3);
        // 2dp gaps; for example, density 3 gives 6px.
        int space = (int) (2 * getResources().getDisplayMetrics().density);
        grid.setHorizontalSpacing(space);
        grid.setVerticalSpacing(space);
        // The adapter must exist before loadImages, which calls notifyDataSetChanged on it.
        mAdapter = new ImageGridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the camera tile when shown; with it, tapping position 4 selects
            // mImages.get(3).
            if (mShowCamera && position == 0) {
                showCameraAction();
            } else {
                selectImage(mImages.get(mShowCamera ? position - 1 : position));
            }
        });
        loadImages();
        return grid;
    }

    /** Reads the pictures of the phone, newest first. */
    private void loadImages() {
        mImages.clear();
        Cursor cursor = null;
        try {
            // Only the DATA column (the file path) is read, sorted by DATE_ADDED descending; rows
            // whose path is null or whose file is gone are skipped.
            cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && new File(path).exists()) {
                        mImages.add(path);
                    }
                }
            }
        } finally {
            // Runs in finally so the cursor is closed even if reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void selectImage(String path) {
        // Single mode reports and returns without touching mResultList or redrawing.
        if (mMode != MODE_MULTI) {
            mCallback.onSingleImageSelected(path);
            return;
        }
        // A tap on a chosen picture toggles it off and reports it as unselected.
        if (mResultList.contains(path)) {
            mResultList.remove(path);
            mCallback.onImageUnselected(path);
        } else {
            // At the limit, the tap is dropped with no callback; for example, with max 9 and 9
            // chosen, a tenth picture is ignored.
            if (mResultList.size() >= mMaxCount) {
                return;
            }
            mResultList.add(path);
            mCallback.onImageSelected(path);
        }
        // Redraws so the mask follows the new contents of mResultList.
        mAdapter.notifyDataSetChanged();
    }

    private void showCameraAction() {
        // Uses the external cache dir, or the internal cache when that is null; the timestamp
        // gives each shot its own file name.
        File dir = requireContext().getExternalCacheDir() != null ? requireContext().getExternalCacheDir() : requireContext().getCacheDir();
        mTmpFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = android.os.Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(requireContext(), "com.brabenor.youjiang.fileprovider", mTmpFile)
                : Uri.fromFile(mTmpFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the granted URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // On success the host gets the file; on cancel or failure, any file the camera left
            // behind is deleted.
            if (resultCode == Activity.RESULT_OK && mTmpFile != null) {
                mCallback.onCameraShot(mTmpFile);
            } else if (mTmpFile != null && mTmpFile.exists()) {
                mTmpFile.delete();
            }
        }
    }

    /** Drops every choice. */
    public void reset() {
        mResultList.clear();
        // mAdapter is null until onCreateView has run.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a fresh cell on every getView call and never reuses convertView.
     */
    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Pictures plus one for the camera tile.
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            // Returns null for the camera tile; getView uses that null to draw the camera cell.
            return mShowCamera ? (position == 0 ? null : mImages.get(position - 1)) : mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Square cells a third of the grid's width; before layout the width is 0, so the
            // height falls back to WRAP_CONTENT.
            int size = parent.getWidth() / 3;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : ViewGroup.LayoutParams.WRAP_CONTENT));
            String path = (String) getItem(position);
            if (path == null) {
                TextView camera = new TextView(parent.getContext());
                camera.setText("拍摄照片");
                camera.setGravity(Gravity.CENTER);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(parent.getContext()).load(new File(path)).into(image);
            // In multi mode, a translucent dark overlay marks each chosen picture.
            if (mMode == MODE_MULTI && mResultList.contains(path)) {
                View mask = new View(parent.getContext());
                mask.setBackgroundColor(Color.parseColor("#88000000"));
                cell.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            return cell;
        }
    }
}
