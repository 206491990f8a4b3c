/*
 * Draws a table directly on the canvas from an MLWFormViewAdapter: an optional header row, then
 * rows whose height is the adapter's row span times a fixed 37dp unit. onMeasure and onDraw use
 * the same row heights, so the measured height matches the drawn grid. setAdapter neither requests
 * a layout nor a redraw by itself.
 */
package com.dalmevio.mlw.rentcustomer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dalmevio.mlw.rentcustomer.util.DisplayUtil;
import com.jinxuan.rentcustomer.R;

public class MLWFormView extends View {

	private Context context;
	private Paint paint;
	private MLWFormViewAdapter adapter;

	public MLWFormView(Context context) {
		super(context);
		init(context);
	}

	public MLWFormView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public MLWFormView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		paint = new Paint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// With a header and two rows of span 1 and 3, the height is 37 + 37 + 111 = 185 dp in
		// pixels, rounded up.
		float computeHeight = 0;
		if (adapter != null) {
			if (adapter.hasHeader()) {
				computeHeight += DisplayUtil.dp2px(37.f);
			}
			int hRow = adapter.getRowCount(this);
			for (int i = 0; i < hRow; i++) {
				int vRow = adapter.getRowSpan(this, i);
				computeHeight += DisplayUtil.dp2px(37.f) * vRow;
			}
		}
		//边框阴影未绘制加一个线的高度 取整立即显示边框
		setMeasuredDimension(getMeasuredWidth(), (int)(Math.ceil(computeHeight) + 1));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null) {
			return;
		}
		int computeWidth = getMeasuredWidth();
		int hRow = adapter.getColumnCount(this);
		int vRow = adapter.getRowCount(this);
		boolean hasHeader = adapter.hasHeader();
		// Here hRow is the column count and vRow the row count. The getColumnWidth values are
		// added straight to x positions as pixels.
		float[] columnWidther = new float[hRow];

		// 底色
		paint.setColor(context.getResources().getColor(R.color.gray_background_color));
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources()
				.getDisplayMetrics()));
		Paint.FontMetrics fm = paint.getFontMetrics();
		// Offset from a line's vertical centre to the text baseline: with ascent -11 and descent 3
		// it is 14 / 2 - 3 = 4, so text drawn at centre + 4 sits centred.
		float baseline = (fm.descent - fm.ascent) / 2 - fm.descent;

		float computeHeight = 0;
		if (hasHeader) {
			// Only the header band gets the grey fill; the body keeps the view's background.
			canvas.drawRect(0, 0, computeWidth, DisplayUtil.dp2px(37.f), paint);
			computeHeight += DisplayUtil.dp2px(37.f);
		}
		float lastColumnLineX = 0;
		for (int i = 0; i < hRow; i++) {
			// Widths are read in this loop even without a header, because every later loop indexes
			// columnWidther.
			columnWidther[i] = adapter.getColumnWidth(this, i);
			if (hasHeader) {
				String header = adapter.getColumnTitle(this, i);
				if (!TextUtils.isEmpty(header)) {
					paint.setColor(context.getResources().getColor(R.color.base_text_color));
					float y = DisplayUtil.dp2px(18.5f) + baseline;
					canvas.drawText(header, lastColumnLineX + DisplayUtil.dp2px(10.f), y, paint);
				}

				lastColumnLineX += columnWidther[i];
				// In the header, separators are drawn only between columns; the outer edges come
				// from the final vertical lines.
				if (i < hRow - 1) {
					// line
					paint.setColor(context.getResources().getColor(R.color.gray_line_color));
					canvas.drawLine(lastColumnLineX, 0, lastColumnLineX, DisplayUtil.dp2px(37.f), paint);
				}
			}
		}

		// 首行下分割线
		paint.setColor(context.getResources().getColor(R.color.gray_line_color));
		canvas.drawLine(0, computeHeight, computeWidth, computeHeight, paint);

		// 绘制文字
		for (int i = 0; i < vRow; i++) {
			int vIndex = adapter.getRowSpan(this, i);
			// A row spanning several units splits each non-merged column into that many sub-cells,
			// one text per mergeIndex and a line under each. Merged columns, and every column of a
			// one-unit row, get one tall cell with centred text. For span 3, a merged column's
			// text sits at 1.5 units, an unmerged column's at 0.5, 1.5 and 2.5.
			boolean computeMerge = vIndex > 1;
			float columnLineX = 0;
			for (int j = 0; j < hRow; j++) {
				if (computeMerge && !adapter.isCellMerged(this, i, j)) {
					float tempDy = computeHeight;
					for (int cMergeRowIndex = 0; cMergeRowIndex < vIndex; cMergeRowIndex++) {
						String text = adapter.getCellText(this, i, j, cMergeRowIndex);
						if (!TextUtils.isEmpty(text)) {
							paint.setColor(context.getResources().getColor(R.color.base_text_color_grey));
							float y = DisplayUtil.dp2px(18.5f) + tempDy + baseline;
							canvas.drawText(text, columnLineX + DisplayUtil.dp2px(10.f), y, paint);
						}
						tempDy += DisplayUtil.dp2px(37.f);
						// line
						paint.setColor(context.getResources().getColor(R.color.gray_line_color));
						canvas.drawLine(columnLineX, tempDy, columnLineX + columnWidther[j], tempDy, paint);
					}
				} else {
					String text = adapter.getCellText(this, i, j, 0);
					if (!TextUtils.isEmpty(text)) {
						paint.setColor(context.getResources().getColor(R.color.base_text_color_grey));
						float y = computeHeight + ((DisplayUtil.dp2px(37.f) * vIndex) / 2) + baseline;
						canvas.drawText(text, columnLineX + DisplayUtil.dp2px(10.f), y, paint);
					}
					float lineY = computeHeight + (DisplayUtil.dp2px(37.f) * vIndex);
					// line
					paint.setColor(context.getResources().getColor(R.color.gray_line_color));
					canvas.drawLine(columnLineX, lineY, columnLineX + columnWidther[j], lineY, paint);
				}
				columnLineX += columnWidther[j];
			}
			// After the last row this is the bottom of the table, where the vertical lines below
			// end.
			computeHeight += (DisplayUtil.dp2px(37.f) * vIndex);
		}

		float tempX = 0;

		// 由于第一行上方已经有一条线了 所以不重新画线
		float lineTop;
		if (hasHeader) {
			lineTop = DisplayUtil.dp2px(37.f);
		} else {
			lineTop = 0;
		}

		// 绘制分割线
		for (int i = 0; i < hRow; i++) {
			paint.setColor(context.getResources().getColor(R.color.gray_line_color));
			canvas.drawLine(tempX, lineTop, tempX, computeHeight, paint);
			tempX += columnWidther[i];
		}
		//有一个像素点未绘制
		tempX -= 1;
		canvas.drawLine(tempX, lineTop, tempX, computeHeight, paint);
	}

	public MLWFormViewAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(MLWFormViewAdapter adapter) {
		this.adapter = adapter;
	}


	/**
	 * Contract for the table: getRowSpan gives each row's height in 37dp units. getCellText is
	 * asked with mergeIndex 0 to span - 1 for unmerged columns of a spanning row, and with 0
	 * otherwise. getColumnTitle is only asked when hasHeader is true.
	 */
	public static abstract class MLWFormViewAdapter {

		/**
		 * 获取宽有几份
		 */
		public abstract int getColumnCount(MLWFormView formView);

		/**
		 * 获取高有几份
		 */
		public abstract int getRowCount(MLWFormView formView);

		/**
		 * 当前是否有标题
		 */
		public  boolean hasHeader(){
			// The header is drawn by default; a subclass returns false to draw the body rows only.
			return true;
		}

		/**
		 * 判断当前列是否是合并的列
		 */
		public abstract boolean isCellMerged(MLWFormView formView, int rowIndex,int columnIndex);

		/**
		 * 每列所占的比例
		 */
		public abstract int getColumnWidth(MLWFormView formView, int index);

		/**
		 * 获取每列动标题
		 */
		public abstract String getColumnTitle(MLWFormView formView, int index);

		/**
		 * 获取每列单元格中文字
		 */
		public abstract String getCellText(MLWFormView formView, int rowIndex,int columnIndex, int mergeIndex);

		/**
		 * 当前行合并数
		 */
		public abstract int getRowSpan(MLWFormView formView, int rowIndex);

	}

}
