/*
 * Shows a bottom-sheet form for reporting a live item, with a text box, a character counter and
 * one optional image. The report entity and target ID come in through newInstance arguments and
 * are restored from saved state after recreation. The dialog closes itself in onStart if no entity
 * is present. Picking an image shows it at once and uploads it in the background, and the submit
 * button stays disabled while that upload is pending. A sequence counter makes sure only the
 * latest upload's result can change the form. Submitting sends the entity index, target ID, typed
 * text and uploaded image URL through LiveReportManager, then closes on success.
 */
package com.melritec.libnews.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melritec.common.uiLib.activity.PhotoPickerActivity;
import com.melritec.common.utils.UploadUtils;
import com.melritec.common.utils.ToastUtils2;
import com.melritec.core.image.ImageProcessor;
import com.melritec.core.image.ImageLoader;
import com.melritec.core.uitls.CollectionUtils2;
import com.melritec.libnews.R;
import com.melritec.libnews.R2;
import com.melritec.libnews.entity.LiveReportEntity;
import com.melritec.libnews.manager.LiveReportManager;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.json.JSONObject;

import callback.RequestCallback2;

public class LiveReportDetailDialog extends BottomSheetDialogFragment {
    private static final String KEY_SELECTED_ITEM = "selected_item";
    private static final String KEY_TARGET_ID = "target_id";
    private static final int DIALOG_STYLE = DialogFragment.STYLE_NO_TITLE;
    private static final int MAX_INPUT_LENGTH = 200;
    /**
     * Optional extra callback, run after the dialog dismisses itself from the back button.
     */
    View.OnClickListener dismissListener;
    @BindView(R2.id.progress)
    View backBtn;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.submit)
    View submitBtn;
    @BindView(R2.id.rl_image)
    View rlImage;
    @BindView(R2.id.iv_image)
    ImageView ivImage;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.ll_image)
    View llImage;
    CompositeDisposable disposable;
    private LiveReportEntity entity;
    /**
     * Starts empty but takes whatever string the arguments or saved state hold, so it can become
     * null when the key is absent.
     */
    String targetId = "";

    /**
     * Arguments win: saved state is read only when the arguments gave no entity. When saved state
     * is read, targetId is overwritten as well.
     */
    private void restoreState(Bundle selfState, Bundle savedInstance) {
        if (selfState != null) {
            entity = (LiveReportEntity) selfState.getSerializable(KEY_SELECTED_ITEM);
            targetId = selfState.getString(KEY_TARGET_ID);
        }
        if (entity == null) {
            if (savedInstance != null) {
                entity = (LiveReportEntity) savedInstance.getSerializable(KEY_SELECTED_ITEM);
                targetId = savedInstance.getString(KEY_TARGET_ID);
            }
        }
    }

    @SensorsDataInstrumented
    private void onBackClicked(View view) {
        dismiss();
        if (dismissListener != null) {
            dismissListener.onClick(view);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The picker is started with a limit of 1, so only the first path is used; an empty or null
     * list changes nothing.
     */
    private void onPhotosPicked(List<String> imagePathes) {
        if (!CollectionUtils2.isEmpty(imagePathes)) {
            showImage(imagePathes.get(0));
        }
    }

    /**
     * Entity and target ID go into the arguments Bundle so they survive recreation; restoreState
     * reads them back under the same keys.
     */
    public static LiveReportDetailDialog newInstance(LiveReportEntity entity, String targetId) {
        LiveReportDetailDialog dialog = new LiveReportDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SELECTED_ITEM, entity);
        bundle.putString(KEY_TARGET_ID, targetId);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Swaps the placeholder for the preview and starts the upload. imageUrl stays unset until that
     * upload succeeds.
     */
    private void showImage(String url) {
        ivImage.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        llImage.setVisibility(View.INVISIBLE);
        ImageLoader.load(ivImage, url);
        uploadImage(url);
    }
    @OnClick(R2.id.rl_image)
    void onImageClicked(View view) {
        pickImage();
        ivImage.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
        llImage.setVisibility(View.VISIBLE);
        imageUrl = null;
        // Raising the counter makes any upload still in flight stale, so its callback will not
        // re-enable submit or set imageUrl.
        uploadSeq++;
        // Submit is re-enabled because, with the image cleared, no upload is pending.
        submitBtn.setEnabled(true);
    }

    private void pickImage() {
        // Opens the picker only while the fragment is attached, since getContext is needed to
        // start it.
        if (isAdded() && !isDetached()) {
            PhotoPickerActivity.Companion config = PhotoPickerActivity.Companion;
            // The callback is held on the picker's companion object, so it is the one in place
            // when the photo comes back.
            config.setCallback(this::onPhotosPicked);
            config.start(getContext(), 1);
        }
    }
    /**
     * URL returned by the last upload that is still current; null after the image is cleared, and
     * sent as is on submit.
     */
    String imageUrl;
    /**
     * Token for the latest upload: each upload and each image reset increments it.
     */
    private int uploadSeq;
    private void uploadImage(String image) {
        // Submit stays disabled until the upload ends, so a report is not sent without its image
        // URL.
        submitBtn.setEnabled(false);
        // Captures this upload's number. For example, if a second image is picked while upload 3
        // runs, uploadSeq becomes 4 and upload 3's callbacks return early.
        final int seq = ++uploadSeq;
        UploadUtils.upload(ImageProcessor.Companion.from(image).build(), new UploadUtils.UploadCallback() {
            @Override
            public void onProgress(JSONObject object, long total, long progress, int i) {

            }

            @Override
            public void onSuccess(JSONObject object) {
                if (seq != uploadSeq) {
                    return;
                }
                submitBtn.setEnabled(true);
                // Takes the url field of the response; optString returns an empty string when the
                // field is missing.
                imageUrl = object.optString("url");
            }

            @Override
            public void onFail() {
                if (seq != uploadSeq) {
                    return;
                }
                // On failure the preview is hidden again and the placeholder shown, but submit is
                // re-enabled so the text can still be sent.
                submitBtn.setEnabled(true);
                ivImage.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                llImage.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setDismissListener(View.OnClickListener dismissListener) {
        this.dismissListener = dismissListener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the no-title style with the bottom dialog theme; setStyle has to run before the
        // dialog is created.
        setStyle(DIALOG_STYLE, R.style.pier_dialog_bottom_theme);
        // Created here so onDestroy can always dispose it, whether or not anything was added.
        disposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_layout_live_report, container);
        // Binds the annotated views and click handlers to this inflated layout before restoreState
        // or onStart reads them.
        ButterKnife.bind(this, view);
        restoreState(getArguments(), savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription added to the container over the fragment's whole life.
        disposable.dispose();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The entity is saved only when present; targetId is always written, even if null.
        if (entity != null) {
            outState.putSerializable(KEY_SELECTED_ITEM, entity);
        }
        outState.putString(KEY_TARGET_ID, targetId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without an entity there is nothing to report, so the dialog closes itself before
        // touching any views.
        if (entity == null) {
            dismiss();
            return;
        }
        tvTitle.setText(entity.getLabel());
        backBtn.setVisibility(View.VISIBLE);
        // The back button is made visible and wired here rather than through an annotation, so its
        // click runs onBackClicked.
        backBtn.setOnClickListener(this::onBackClicked);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows length against MAX_INPUT_LENGTH, e.g. 15 typed characters gives "15/200".
                tvCount.setText(s.length() + "/" + MAX_INPUT_LENGTH);
            }
        });
    }
    @OnClick(R2.id.submit)
    void onSubmitClick(View view){
        // Relies on entity having been set, which onStart checks before the form is shown. The
        // report type is fixed to "Live".
        LiveReportManager.INSTANCE.reportLive(
                getViewLifecycleOwner(),
                entity.getIndex(),
                "Live",
                targetId,
                etInput.getText().toString(),
                imageUrl,
                new RequestCallback2<String>() {
            @Override
            public void onReqSuccess(String s) {
                // A success toast is shown and the dialog closes.
                ToastUtils2.showToast(R.string.comment_report_success);
                dismiss();
            }

            @Override
            public void onReqFailed(int errorCode, String errorMsg) {
                // Concatenating with an empty string turns a null message into the text "null"
                // rather than passing null to the toast.
                ToastUtils2.showToast(errorMsg + "");
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
