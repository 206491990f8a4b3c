/*
 * Declares the my-page binding: two included bindings for a header and a footer, an avatar image,
 * three MyFragmentItem entries, two text views and a protected click listener. The subclass fills
 * these by position and, in its bind pass, forwards the listener to the includes and to some of
 * the views.
 */
package com.dalmevio.mlw.rentcustomer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalmevio.mlw.rentcustomer.ui.view.MyFragmentItem;

public abstract class FragmentMyBinding extends ViewDataBinding{

    protected View.OnClickListener clickListener;
    /**
     * Included bindings keep their own flags; the subclass registers them as contained bindings
     * and rebinds them alongside its own work.
     */
    public final ItemFooterMyBinding footerBinding;
    public final ItemHeaderMyBinding headerBinding;
    public final ImageView avatarImage;
    public final MyFragmentItem contractItem;
    public final MyFragmentItem reserveItem;
    public final MyFragmentItem checkOutItem;
    public final TextView firstText;
    public final TextView secondText;

    protected FragmentMyBinding(Object bindingComponent, View root, int localFieldCount
            , ItemFooterMyBinding footerBinding
            , ItemHeaderMyBinding headerBinding
            , ImageView avatarImage
            , MyFragmentItem contractItem
            , MyFragmentItem reserveItem
            , MyFragmentItem checkOutItem
            , TextView firstText
            , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.avatarImage = avatarImage;
        this.contractItem = contractItem;
        this.reserveItem = reserveItem;
        this.checkOutItem = checkOutItem;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Takes effect on the next bind pass, not immediately.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

}
