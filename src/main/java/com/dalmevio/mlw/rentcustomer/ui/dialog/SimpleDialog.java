/*
 * Shows a plain list of text rows separated by thin lines and reports the tapped row by its index.
 * Items must be set before the dialog is first shown, because onCreate builds the rows from them
 * once, after inflating the layout and binding mLayoutContent. The click listener, by contrast, is
 * read at tap time and can be set at any point.
 */
package com.dalmevio.mlw.rentcustomer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jinxuan.rentcustomer.R;

public class SimpleDialog extends Dialog {
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;

    private String[] items;
    private OnItemClickListener itemClickListener;
    private int itemHeight;
    private int textColor;
    private int textSize;
    private int textPadding;
    private Context context;

    public SimpleDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;

        // Sizes are resolved once in pixels; textSize is later applied with COMPLEX_UNIT_PX so it
        // is not scaled a second time.
        itemHeight = context.getResources().getDimensionPixelOffset(R.dimen.view_height);
        textSize = context.getResources().getDimensionPixelOffset(R.dimen.font_size_normal);
        textColor = context.getResources().getColor(R.color.base_text_color);
        textPadding = context.getResources().getDimensionPixelOffset(R.dimen.dimen_dp_15);
    }

    /**
     * Only stores the array; it has no visible effect once onCreate has run.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    private void populateItems(String[] items) {
        for (int i = 0; i < items.length; i++) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setPadding(textPadding, 0, 0, 0);
            textView.setText(items[i]);
            // The row's id is its index, which the click handler passes on; tapping the third row
            // reports 2.
            textView.setId(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v.getId());
                    }
                }
            });
            mLayoutContent.addView(textView);

            // A 1px divider follows every row except the last, so n items produce n-1 lines.
            if (i < items.length - 1) {
                View lineView = new View(context);
                lineView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
                lineView.setBackgroundResource(R.color.gray_line_color);
                mLayoutContent.addView(lineView);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_simple);
        // Must follow setContentView so layout_content can be found and assigned to
        // mLayoutContent.
        ButterKnife.bind(this);

        // With no items the content layout stays empty.
        if (items != null) {
            populateItems(items);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int id);
    }
}
