// Stand-in for MPAndroidChart's LineChart: a view that draws the data sets of its LineData as
// lines scaled to the view, with the axes' grid lines and labels, and the description text. The x
// range shown is that of the x axis, at most setVisibleXRangeMaximum wide; the y range is that of
// the left axis. It takes no gestures, so the touch, drag, scale and pinch settings change nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class LineChart extends View {
    private static final int LABEL_COLOR = Color.rgb(158, 158, 158);
    private static final int GRID_COLOR = Color.argb(64, 128, 128, 128);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);

    private static final ValueFormatter ENTRY_VALUE_FORMATTER = new ValueFormatter() {
    };

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Kept so callers can set it up, but nothing here draws it or leaves room for it, whereas
     * MPAndroidChart draws an enabled legend by the plot by default.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private boolean drawGridBackground;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewLeftX = Float.NaN;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setColor(GRID_COLOR);
        gridPaint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(LABEL_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    /** Puts the left edge of the shown x range at this value, when the range is narrower than the axis. */
    public void moveViewToX(float xValue) {
        viewLeftX = xValue;
        invalidate();
    }

    /** Lets the chart take in entries added to its data since it was set. */
    public void notifyDataSetChanged() {
        if (data != null) {
            // MPAndroidChart's version recomputes the axes and offsets from the data; here only
            // the data refreshes its bounds, as onDraw recalculates the axes each time, and, as in
            // the library, nothing redraws until invalidate.
            data.notifyDataChanged();
        }
    }

    /** The chart as drawn at its current size, on its background if it has one. */
    public Bitmap getChartBitmap() {
        // A view not yet laid out gets a 1×1 bitmap here rather than a failure in
        // Bitmap.createBitmap, which rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        // With no background the bitmap stays transparent, where MPAndroidChart fills it white.
        if (background != null) {
            background.draw(canvas);
        }
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the axes are computed from a 0 to 1 range and the grid and labels are still
        // drawn, where MPAndroidChart shows its no-data text instead.
        boolean hasEntries = data != null && data.getEntryCount() > 0;
        xAxis.calculate(hasEntries ? data.getXMin() : 0f, hasEntries ? data.getXMax() : 1f);
        axisLeft.calculate(hasEntries ? data.getYMin() : 0f, hasEntries ? data.getYMax() : 1f);
        // The right axis takes the left axis's range, where MPAndroidChart scales each y axis from
        // the data sets that depend on it.
        axisRight.calculate(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());

        float xLow = xAxis.getAxisMinimum();
        float xHigh = xAxis.getAxisMaximum();
        if (xHigh - xLow > visibleXRangeMaximum) {
            float left = Float.isNaN(viewLeftX) ? xHigh - visibleXRangeMaximum : viewLeftX;
            xLow = Math.max(xLow, Math.min(left, xHigh - visibleXRangeMaximum));
            xHigh = xLow + visibleXRangeMaximum;
        }
        float yLow = axisLeft.getAxisMinimum();
        float yHigh = axisLeft.getAxisMaximum();

        RectF content = contentRect();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            fillPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, fillPaint);
        }
        drawGrid(canvas, content);
        if (hasEntries) {
            canvas.save();
            canvas.clipRect(content);
            for (LineDataSet dataSet : data.getDataSets()) {
                drawDataSet(canvas, content, dataSet, xLow, xHigh, yLow, yHigh);
            }
            canvas.restore();
        }
        drawLabels(canvas, content, xLow, xHigh);
        drawDescription(canvas);
    }

    /** The plot area: the view less its padding and the room the axis labels take. */
    private RectF contentRect() {
        float textHeight = textPaint.getFontSpacing();
        float margin = dp(4f);
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        float top = getPaddingTop() + margin;
        float bottom = getHeight() - getPaddingBottom() - margin;
        if (showsLabels(xAxis)) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
                top += textHeight;
            } else {
                bottom -= textHeight;
            }
        }
        if (showsLabels(axisLeft)) {
            left += widestLabel(axisLeft) + margin;
        }
        if (showsLabels(axisRight)) {
            right -= widestLabel(axisRight) + margin;
        }
        return new RectF(left, top, right, bottom);
    }

    private void drawGrid(Canvas canvas, RectF content) {
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            // Grid lines and labels sit at label-count evenly spaced points that include both
            // edges, e.g. 3 over 0 to 10 give 0, 5 and 10, not the rounded steps MPAndroidChart
            // picks.
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float x = content.left + content.width() * i / (count - 1);
                canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            }
        }
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                int count = axis.getLabelCount();
                for (int i = 0; i < count; i++) {
                    float y = content.bottom - content.height() * i / (count - 1);
                    canvas.drawLine(content.left, y, content.right, y, gridPaint);
                }
            }
        }
    }

    private void drawDataSet(Canvas canvas, RectF content, LineDataSet dataSet,
                             float xLow, float xHigh, float yLow, float yHigh) {
        int count = dataSet.getEntryCount();
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            Entry entry = dataSet.getEntryForIndex(i);
            xs[i] = content.left + (entry.getX() - xLow) / (xHigh - xLow) * content.width();
            ys[i] = content.bottom - (entry.getY() - yLow) / (yHigh - yLow) * content.height();
        }

        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        boolean curved = dataSet.getMode() == LineDataSet.Mode.CUBIC_BEZIER;
        float intensity = dataSet.getCubicIntensity();
        for (int i = 1; i < count; i++) {
            if (curved) {
                int before = Math.max(i - 2, 0);
                int after = Math.min(i + 1, count - 1);
                line.cubicTo(
                        xs[i - 1] + (xs[i] - xs[before]) * intensity,
                        ys[i - 1] + (ys[i] - ys[before]) * intensity,
                        xs[i] - (xs[after] - xs[i - 1]) * intensity,
                        ys[i] - (ys[after] - ys[i - 1]) * intensity,
                        xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }

        if (dataSet.isDrawFilledEnabled() && count > 1) {
            Path fill = new Path(line);
            fill.lineTo(xs[count - 1], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            fillPaint.setColor(dataSet.getFillColor());
            fillPaint.setAlpha(dataSet.getFillAlpha());
            canvas.drawPath(fill, fillPaint);
        }

        linePaint.setColor(dataSet.getColor());
        linePaint.setStrokeWidth(dp(dataSet.getLineWidth()));
        canvas.drawPath(line, linePaint);

        // Always solid 4 dp dots in the line color, while MPAndroidChart's default circles have a
        // hole.
        if (dataSet.isDrawCirclesEnabled()) {
            fillPaint.setColor(dataSet.getColor());
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(xs[i], ys[i], dp(4f), fillPaint);
            }
        }
        if (dataSet.isDrawValuesEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                // Values go through one fixed formatter, where MPAndroidChart uses each data set's
                // own value formatter.
                String value = ENTRY_VALUE_FORMATTER.getFormattedValue(dataSet.getEntryForIndex(i).getY());
                canvas.drawText(value, xs[i], ys[i] - dp(6f), textPaint);
            }
        }
    }

    private void drawLabels(Canvas canvas, RectF content, float xLow, float xHigh) {
        if (showsLabels(xAxis)) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? content.top - textPaint.descent()
                    : content.bottom - textPaint.ascent();
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = xLow + (xHigh - xLow) * i / (count - 1);
                float x = content.left + content.width() * i / (count - 1);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), x, y, textPaint);
            }
        }
        if (showsLabels(axisLeft)) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            drawYLabels(canvas, content, axisLeft, content.left - dp(4f));
        }
        if (showsLabels(axisRight)) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            drawYLabels(canvas, content, axisRight, content.right + dp(4f));
        }
    }

    private void drawYLabels(Canvas canvas, RectF content, YAxis axis, float x) {
        int count = axis.getLabelCount();
        float low = axis.getAxisMinimum();
        float high = axis.getAxisMaximum();
        for (int i = 0; i < count; i++) {
            float value = low + (high - low) * i / (count - 1);
            float y = content.bottom - content.height() * i / (count - 1);
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), x, y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4f),
                    getHeight() - getPaddingBottom() - dp(4f), textPaint);
        }
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float widestLabel(YAxis axis) {
        return Math.max(
                textPaint.measureText(axis.getValueFormatter().getFormattedValue(axis.getAxisMinimum())),
                textPaint.measureText(axis.getValueFormatter().getFormattedValue(axis.getAxisMaximum())));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
