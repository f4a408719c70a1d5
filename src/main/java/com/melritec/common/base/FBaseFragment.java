package com.melritec.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melritec.common.di.component.AppComponent;
import com.melritec.common.eventbus.BindEventBus;
import com.melritec.common.mvp.BasePresenter;
import com.melritec.common.mvp.BaseView;

import javax.inject.Inject;

import butterknife.ButterKnife;
import eventbus.EventBusUtils;

import ma.AppComponentProvider;
import skin.support.widget.SkinCompatSupportable;

/**
 * Base of the app's fragments, as FBaseActivity is of its activities: sets up its component (and
 * so its presenter), reads its arguments, makes its content, then sets up its views.
 *
 * The content is made into the fragment's own root (initContentView gets that root as the
 * parent), so a content view inflated with attachToParent and one returned unattached both work.
 */
public abstract class FBaseFragment<P extends BasePresenter> extends Fragment implements SkinCompatSupportable {

    @Inject
    @Nullable
    protected P mPresenter;

    protected View mRootView;

    private boolean visibleToUser;

    protected abstract int getLayoutId();

    protected abstract void setupComponent(@NonNull AppComponent appComponent);

    protected abstract void initParams(@Nullable Bundle bundle);

    protected abstract void initViews();

    /** The content of the fragment, made into parent; by default the layout of getLayoutId. */
    @Nullable
    protected View initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), parent, false) : null;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupComponent(AppComponentProvider.getInstance().getAppComponent());
        if (mPresenter != null) {
            if (this instanceof BaseView) mPresenter.attachView((BaseView) this);
            mPresenter.setLifecycleOwner(this);
        }
        initParams(getArguments());
        FrameLayout root = new FrameLayout(inflater.getContext());
        View content = initContentView(inflater, root);
        if (content != null && content != root && content.getParent() == null) {
            root.addView(content);
        }
        mRootView = root;
        ButterKnife.bind(this, root);
        // a page marked @BindEventBus takes its EventBus events while it lives, as FBaseActivity does
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!visibleToUser) {
            visibleToUser = true;
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            visibleToUser = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroy() {
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    /** Whether the fragment is in view (resumed). */
    public boolean isFragmentVisible() {
        return visibleToUser;
    }

    /** Told when the fragment comes into view (resumed) or leaves it. */
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {
    }

    /** The page name analytics report for this fragment. */
    public String getSensorPageName() {
        return getClass().getSimpleName();
    }

    public void showProgress() {
        if (getActivity() instanceof ProgressView) ((ProgressView) getActivity()).showProgress();
    }

    public void dismissProgress() {
        if (getActivity() instanceof ProgressView) ((ProgressView) getActivity()).dismissProgress();
    }

    @Override
    public void applySkin() {
    }
}
