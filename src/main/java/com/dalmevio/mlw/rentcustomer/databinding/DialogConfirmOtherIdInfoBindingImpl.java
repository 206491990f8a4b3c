/*
 * Fills a dialog from four separate strings, each with its own dirty bit: sex 0x1, name 0x2, id
 * card 0x4 and nationality 0x8, plus 0x10 set by invalidateAll. A setter stores its string, ORs in
 * its bit under the lock and requests a rebind. executeBindings copies and clears the flags, then
 * recomputes and writes only the views whose mask (that view's bit plus 0x10) matches. The
 * nationality view is also hidden when its string is null, and both buttons are id-mapped but
 * receive no listener here.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jinxuan.rentcustomer.R;

public class DialogConfirmOtherIdInfoBindingImpl extends DialogConfirmOtherIdInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title, description, both buttons and both lines use ids at slots 5 to 10; the four
        // text views at slots 1 to 4 come from their binding tags.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.top_line, 7);
        sViewsWithIds.put(R.id.btn_left, 8);
        sViewsWithIds.put(R.id.center_line, 9);
        sViewsWithIds.put(R.id.btn_right, 10);
    }
    // views
    private final ConstraintLayout mboundView0;

    public DialogConfirmOtherIdInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus ten child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogConfirmOtherIdInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[10]
            , (View) bindings[9]
            , (View) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIdcard.setTag(null);
        this.tvName.setTag(null);
        this.tvNationality.setTag(null);
        this.tvSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask in executeBindings (0x11, 0x12, 0x14, 0x18), so a
                // full invalidation rewrites all four text views and the nationality visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSex(String Sex) {
        this.mSex = Sex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Each setter notifies the id that setVariable maps back to it: 19 for sex, 13 for name, 1
        // for id card and 14 for nationality.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIdCard(String IdCard) {
        this.mIdCard = IdCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setNationality(String Nationality) {
        this.mNationality = Nationality;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Dispatches on the same ids the setters notify. An unknown id returns false and changes
     * nothing, and a non-String value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setSex((String) variable);
        }
        else if (13 == variableId) {
            setName((String) variable);
        }
        else if (1 == variableId) {
            setIdCard((String) variable);
        }
        else if (14 == variableId) {
            setNationality((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the pass uses a single value for each string.
        String sex = mSex;
        String name = mName;
        String idCard = mIdCard;
        String nationality = mNationality;
        String stringFormatNameNameJavaLangObjectNull = null;
        int tvNationalityAndroidViewViewGONETvNationalityAndroidViewViewVISIBLE = 0;
        String stringFormatIdCardIdJavaLangObjectNull = null;
        String stringFormatSexGenderJavaLangObjectNull = null;
        String stringFormatNationalityNationalityJavaLangObjectNull = null;

        // A null sex still formats and gives the label followed by the text null, because
        // String.format prints null arguments that way.
        if ((dirtyFlags & 0x11L) != 0) {

                // read String.format("性别：%s", sex)
                stringFormatSexGenderJavaLangObjectNull = String.format("性别：%s", sex);
        }
        // Example: after setName alone the flags are 0x2, so only the 0x12 mask matches; just the
        // name label is formatted and set, and the other three views are untouched.
        if ((dirtyFlags & 0x12L) != 0) {

                // read String.format("姓名：%s", name)
                stringFormatNameNameJavaLangObjectNull = String.format("姓名：%s", name);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read String.format("证件号：%s", idCard)
                stringFormatIdCardIdJavaLangObjectNull = String.format("证件号：%s", idCard);
        }
        // Nationality drives both text and visibility. Null gives GONE, and any other value, even
        // an empty one, gives VISIBLE; in the hidden case the text is still set to the label plus
        // null.
        if ((dirtyFlags & 0x18L) != 0) {

                // read String.format("国籍：%s", nationality)
                stringFormatNationalityNationalityJavaLangObjectNull = String.format("国籍：%s", nationality);

                // read (nationality) == (null)
                boolean nationalityJavaLangObjectNull = (nationality) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(nationalityJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (nationality) == (null) ? View.GONE : View.VISIBLE
                tvNationalityAndroidViewViewGONETvNationalityAndroidViewViewVISIBLE = ((nationalityJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // The writes use the same masks as the computations above, so a view is touched only when
        // the string it shows was recomputed.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.tvIdcard, stringFormatIdCardIdJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, stringFormatNameNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.tvNationality, stringFormatNationalityNationalityJavaLangObjectNull);
            // The text and the visibility share the 0x18 mask, so they always change together.
            this.tvNationality.setVisibility(tvNationalityAndroidViewViewGONETvNationalityAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvSex, stringFormatSexGenderJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sex
        flag 1 (0x2L): name
        flag 2 (0x4L): idCard
        flag 3 (0x8L): nationality
        flag 4 (0x10L): null
        flag 5 (0x20L): nationality == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): nationality == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
