/*
 * Fills the entry row's icon, title, subtitle text and subtitle colour from four bound values.
 * Each setter stores its value, sets its own bit in a dirty mask under the lock, and requests a
 * rebind. executeBindings later takes and clears that mask and updates only the views whose bits
 * are set. Bit 0x10 stands for a full refresh: it is set by invalidateAll, including once from the
 * constructor, and it matches every test, so the first pass writes all four values.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jinxuan.rentcustomer.R;

public class ItemAuthEntranceLayoutBindingImpl extends ItemAuthEntranceLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit layout: 0x1 title, 0x2 subtitle, 0x4 icon, 0x8 text colour and 0x10 everything. The
   * all-ones start is replaced by 0x10 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemAuthEntranceLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root
      ) {
    // The bindings array has four slots: the root in slot 0 and the three tagged views after it.
    // No includes or id map are needed because every view is found by its tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemAuthEntranceLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the icon, slot 3 the title and slot 2 the subtitle, matching the base
    // constructor's parameter order. The local field count is 0 because nothing observable is
    // bound.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find these views, now that they are held in fields.
    this.iconView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes all four values, including ones
    // never set, which are null or 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x10 alone already satisfies every mask tested in
      // executeBindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setIconDrawable(@Nullable Drawable IconDrawable) {
    this.mIconDrawable = IconDrawable;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Reports the change under id 8, the same id setVariable sends to this setter.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setTextColor(int TextColor) {
    this.mTextColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setSubtitleText(@Nullable String SubtitleText) {
    this.mSubtitleText = SubtitleText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setIconDrawable((Drawable) variable);
    }
    else if (26 == variableId) {
      setTextColor((int) variable);
    }
    else if (2 == variableId) {
      setTitleText((String) variable);
    }
    else if (25 == variableId) {
      setSubtitleText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the mask under the same lock the setters use. A setter that runs during
    // this pass then sets fresh bits for the next pass instead of having them erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleTextJavaLangObjectNullString = null;
    java.lang.String subtitleTextJavaLangObjectNullString = null;
    android.graphics.drawable.Drawable iconDrawable = mIconDrawable;
    java.lang.String titleText = mTitleText;
    int subtitleTextColorInt = 0;
    int textColor = mTextColor;
    java.lang.String subtitleText = mSubtitleText;
    boolean subtitleTextColorInt0 = false;

    // 0x18 means text colour or full refresh. For example, setTextColor(0) sets 0x8 and the
    // subtitle gets base_text_color, while setTextColor(0xFF000000) is applied as given.
    if ((dirtyFlags & 0x18L) != 0) {



        // read textColor == 0
        subtitleTextColorInt0 = (textColor) == (0);
      if((dirtyFlags & 0x18L) != 0) {
        if(subtitleTextColorInt0) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }


        // read textColor == 0 ? @color/base_text_color : textColor
        subtitleTextColorInt = ((subtitleTextColorInt0) ? (getColorFromResource(subtitleView,R.color.base_text_color)) : (textColor));
    }

    if ((dirtyFlags & 0x11L) != 0) {

        // read titleText == null ? null : titleText
        titleTextJavaLangObjectNullString = ((titleText) == null) ? (null) : titleText;
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // read subtitleText == null ? null : subtitleText
        subtitleTextJavaLangObjectNullString = ((subtitleText) == null) ? (null) : subtitleText;
    }
    // Each view is written only when its own bit or the full-refresh bit is set. Changing just the
    // title (0x1) leaves the icon, the subtitle text and its colour untouched.
    if ((dirtyFlags & 0x14L) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
    }
    if ((dirtyFlags & 0x11L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, titleTextJavaLangObjectNullString);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleView, subtitleTextJavaLangObjectNullString);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.subtitleView.setTextColor(subtitleTextColorInt);
    }
  }
}
