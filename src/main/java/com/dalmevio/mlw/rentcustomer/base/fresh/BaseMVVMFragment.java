/*
 * Fragment counterpart of the MVVM activity base: onCreate obtains the view model from the second
 * type argument, and onViewCreated binds the inflated view and starts observing. Observers use the
 * view lifecycle owner, so they stop when the view is destroyed and are added again when a new
 * view is created. Subclasses implement observeData, which runs only when a view model exists.
 */
package com.dalmevio.mlw.rentcustomer.base.fresh;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.dalmevio.mlw.rentcustomer.base.BaseBaseFragment;
import com.dalmevio.mlw.rentcustomer.model.event.UpdateEvent;
import com.dalmevio.mlw.rentcustomer.util.LogUtils;
import com.dalmevio.mlw.rentcustomer.util.ReflectUtils;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public abstract class BaseMVVMFragment<DataBinding extends ViewDataBinding, ViewModel extends BaseViewModel>
    extends BaseBaseFragment {
  protected DataBinding binding;
  protected ViewModel viewModel;

  @SuppressWarnings("unchecked")
  private Class<ViewModel> getViewModelClass() {
    // Index 1 selects ViewModel from BaseMVVMFragment<DataBinding, ViewModel>; abstract classes
    // and non-class types give null.
    Type type = ReflectUtils.getGenericArgumentType(getClass(), BaseMVVMFragment.class, 1);
    if (type instanceof Class) {
      try {
        Class<ViewModel> tempClass = (Class<ViewModel>) type;
        LogUtils.logWithLevel("BaseMVVMFragment.getViewModelClass", tempClass.getName(), LogUtils.LogLevel.ERROR);
        if (!Modifier.isAbstract(tempClass.getModifiers())) {
          return tempClass;
        }
      } catch (ClassCastException e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  private void bindViewModelEvents() {
    viewModel.errorMessageResult.observe(getViewLifecycleOwner(), this::showErrorMessage);
    viewModel.showLoadingResult.observe(getViewLifecycleOwner(), this::handleLoadingState);
    viewModel.updateEventResult.observe(getViewLifecycleOwner(), this::handleUpdateEvent);
  }

  private void showErrorMessage(String errorMessage) {
    showError(errorMessage);
  }

  private void handleLoadingState(Boolean isLoading) {
    if (isLoading != null && isLoading) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  private void handleUpdateEvent(UpdateEvent updateEvent) {
    postUpdateInfo(updateEvent.getUpdateInfoEntity());
  }

  protected ViewModelProvider getViewModelProvider() {
    return ViewModelProviders.of(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Class<ViewModel> viewModelClass = getViewModelClass();
    if (viewModelClass != null) {
      ViewModelProvider provider = getViewModelProvider();
      if (provider != null) {
        // Fetched once per fragment creation rather than once per view, so the same instance is
        // reused when the view is recreated.
        viewModel = provider.get(viewModelClass);
      }
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // binding is bound to the view passed in, which for a lazy fragment is the real content rather
    // than its placeholder; it is set before observeData so the observers can use it.
    binding = DataBindingUtil.bind(view);
    if (viewModel != null) {
      bindViewModelEvents();
      observeData();
    }
    super.onViewCreated(view, savedInstanceState);
  }

  protected abstract void observeData();
}
