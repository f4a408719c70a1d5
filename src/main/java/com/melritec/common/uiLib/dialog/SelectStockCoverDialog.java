/*
 * Bottom sheet for choosing a stock cover from two items: a default gallery reached through an
 * ARouter path, and the shared photo picker. Picks from the default gallery come back in
 * onActivityResult and go to onCoverSelected unchanged. Picks from the picker are compressed on an
 * IO thread, and the result goes to onCoverCompressed on the main thread. A list position doubles
 * as the item type, so the item order set in onCreate decides what each position does.
 */
package com.melritec.common.uiLib.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import appcontext.AppContextHolder;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melritec.common.R;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.common.utils.CameraFileUtils;
import com.melritec.core.uitls.ImageUtils;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.core.uitls.FileUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import global.longbridge.libpierui.dialog.AlertBottomSheetDialog;
import global.longbridge.libpierui.dialog.DialogItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectStockCoverDialog extends AlertBottomSheetDialog {
    public interface StockCoverCancelListener {
        void onCancel();
    }

    /**
     * onCoverSelected gets an uncompressed path from the default gallery; onCoverCompressed gets a
     * compressed copy of a picker photo.
     */
    public interface StockCoverListener {
        void onCoverSelected(String imagePath);
        void onCoverCompressed(String imagePath);
    }

    /**
     * Matched in onActivityResult for the default gallery's result.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;

    private StockCoverCancelListener cancelListener;
    private StockCoverListener stockCoverListener;

    /**
     * Returns quietly for a missing file. A failed compression is swallowed, so no listener call
     * follows.
     */
    private void compressImage(String imagePath) {
        if (!FileUtils.isFileExists(imagePath)) {
            return;
        }
        new CompositeDisposable().add(Observable.<File>create(emitter -> {
            File compressImage = ImageUtils.compressImage(imagePath, CameraFileUtils.getCompressDir());
            emitter.onNext(compressImage);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> notifyCompressed(file), throwable -> {
                }));
    }

    /**
     * Resolves the ARouter route into its destination class and extras, then starts it with
     * startActivityForResult so its result comes back to this fragment's onActivityResult under
     * the given request code.
     */
    private void startActivityByPath(String targetPath, int requestCode) {
        Postcard postcard = ARouter.getInstance().build(targetPath);
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, requestCode);
    }

    private void notifyCompressed(File file) throws Exception {
        if (file != null) {
            String compressPath = file.getPath();
            if (stockCoverListener != null) {
                stockCoverListener.onCoverCompressed(compressPath);
            }
        }
    }

    /**
     * Dismisses even when nothing was picked; only the first path is compressed.
     */
    private void onGalleryResult(List<String> imagePaths) {
        dismissAllowingStateLoss();
        if (CollectionUtils2.isEmpty(imagePaths)) {
            return;
        }
        compressImage(imagePaths.get(0));
    }

    private void openGallery() {
        // The picker returns its paths through this static callback rather than through an
        // activity result.
        PhotoPickerActivity.Companion.setCallback(this::onGalleryResult);
        PhotoPickerActivity.Companion.start(getContext(), 1);
    }

    /**
     * The position is passed on as the type: 0 is the default gallery and 1 is the album.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        onItemSelected(position);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dismissAllowingStateLoss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dismisses for every result. Only a successful default-gallery result with a non-empty list
     * and a set listener reports the first path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissAllowingStateLoss();
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case REQUEST_CODE_GALLERY:
                        ArrayList<String> paths = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
                        if (paths != null && paths.size() > 0 && stockCoverListener != null) {
                            stockCoverListener.onCoverSelected(paths.get(0));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogItem defaultItem = new DialogItem();
        defaultItem.setText(AppContextHolder.getContext().getString(R.string.select_photos_pictures_default));
        DialogItem albumItem = new DialogItem();
        albumItem.setText(AppContextHolder.getContext().getString(R.string.select_photos_pictures));
        ArrayList<DialogItem> items = new ArrayList<>();
        // Order matters: the default item must stay at position 0 and the album at position 1 to
        // match onItemSelected.
        items.add(defaultItem);
        items.add(albumItem);
        setItems(items);
        setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        setOnCancelClickListener(v -> onCancelClick(v));
        setShowTitle(false);
    }

    public void onItemSelected(int type) {
        if (type == 0) {
            startActivityByPath("/community/default_gallery", REQUEST_CODE_GALLERY);
        } else if (type == 1) {
            // Opens the picker through runOnUiThread, which runs it at once when already on the UI
            // thread.
            getActivity().runOnUiThread(this::openGallery);
        }
    }

    public void setCancelListener(StockCoverCancelListener listener) {
        cancelListener = listener;
    }

    public void setStockCoverListener(StockCoverListener listener) {
        stockCoverListener = listener;
    }

}
