/*
 * Defers a fragment's real view until it is visible to the user. When the visible hint is false at
 * creation, onCreateView returns an empty full-size FrameLayout and the platform lifecycle
 * callbacks do nothing further. setUserVisibleHint later builds the real content into that
 * placeholder and runs the lazy created, start and resume hooks in sequence; toggling visibility
 * afterwards moves between lazy resume and pause. The platform overrides are final and forward to
 * the onLazy hooks only when lazyState shows the content exists, so subclasses override the onLazy
 * methods instead.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.util.LogUtils;

/**
 * 封装懒加载生命方法的Fragment，只有当Fragment
 * 完全展示后的状态时才会变为Resume、Pause或者Stop的状态
 */
public abstract class BaseLazyFragment<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
    extends BaseMVVMFragment<DataBinding, ViewModel> {
  //懒加载状态(1:未创建视图;2:已创建视图;3:已启动或已暂停;4:已恢复)
  private int lazyState = 1;
  private Bundle pendingBundle;

  private String getLogTag() {
    // Combines the class name with Fragment's own toString so log lines from separate instances
    // can be told apart.
    return this.getClass().getSimpleName() + ":" + super.toString();
  }

  @Override @Deprecated public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (lazyState == 2) {
      onLazyActivityCreated(savedInstanceState);
    }
  }

  @Override @Deprecated public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (getUserVisibleHint()) {
      return onLazyCreateView(inflater, container, savedInstanceState);
    }
    pendingBundle = savedInstanceState;
    ViewGroup v = new FrameLayout(getContext());
    // -1 is MATCH_PARENT for both width and height, so the placeholder fills the container that
    // the real content is added to later.
    v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    return v;
  }

  @Override @Deprecated public final void onDestroyView() {
    super.onDestroyView();
    if (lazyState > 1) {
      onLazyDestroyView();
    }
  }

  @Override @Deprecated public final void onPause() {
    super.onPause();
    if (lazyState == 4) {
      onLazyPause();
    }
  }

  @Override @Deprecated public final void onResume() {
    super.onResume();
    if (lazyState > 1 && getUserVisibleHint()) {
      onLazyResume();
    }
  }

  @Override @Deprecated public final void onSaveInstanceState(Bundle outState) {
    if (lazyState > 1) {
      onLazySaveInstanceState(outState);
    }
  }

  @Override @Deprecated public final void onStart() {
    super.onStart();
    if (lazyState > 1) {
      onLazyStart();
    }
  }

  @Override @Deprecated public final void onStop() {
    super.onStop();
    if (lazyState > 1) {
      onLazyStop();
    }
  }

  @Override @Deprecated public final void onViewCreated(View view, Bundle savedInstanceState) {
    // super.onViewCreated is reached only through onLazyViewCreated, so for a placeholder the
    // subclass's view setup waits until setUserVisibleHint creates the content.
    if (lazyState == 2) {
      onLazyViewCreated(view, savedInstanceState);
    }
  }

  protected void onLazyActivityCreated(Bundle savedInstanceState) {
    LogUtils.logInfo(getLogTag(), "onActivityCreatedLazy");
  }

  protected View onLazyCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    lazyState = 2;
    LogUtils.logInfo(getLogTag(), "onCreateViewLazy");
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  protected void onLazyDestroyView() {
    lazyState = 1;
    LogUtils.logInfo(getLogTag(), "onDestroyViewLazy");
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      // getView() is the placeholder here: the content is inflated with it as container and added
      // to it, then the remaining hooks run in lifecycle order, leaving lazyState at 4.
      if (lazyState < 2 && getView() != null) {
        View contentView = onLazyCreateView(getLayoutInflater(), (ViewGroup) getView(), pendingBundle);
        if (contentView != null) {
          ((ViewGroup) getView()).addView(contentView);
          onLazyViewCreated(contentView, pendingBundle);
        }
        onLazyActivityCreated(pendingBundle);
        onLazyStart();
        onLazyResume();
      } else if (lazyState == 3) {
        onLazyResume();
      }
    } else if (lazyState == 4) {
      onLazyPause();
    }
  }

  protected void onLazyPause() {
    lazyState = 3;
    LogUtils.logInfo(getLogTag(), "onPauseLazy");
  }

  protected void onLazyResume() {
    lazyState = 4;
    LogUtils.logInfo(getLogTag(), "onResumeLazy");
  }

  protected void onLazySaveInstanceState(Bundle outState) {
    LogUtils.logInfo(getLogTag(), "onSaveInstanceStateLazy");
  }

  protected void onLazyStart() {
    lazyState = 3;
    LogUtils.logInfo(getLogTag(), "onStartLazy");
  }

  protected void onLazyStop() {
    lazyState = 2;
    LogUtils.logInfo(getLogTag(), "onStopLazy");
  }

  protected void onLazyViewCreated(View view, Bundle savedInstanceState) {
    LogUtils.logInfo(getLogTag(), "onViewCreatedLazy");
    super.onViewCreated(view, savedInstanceState);
  }

}
