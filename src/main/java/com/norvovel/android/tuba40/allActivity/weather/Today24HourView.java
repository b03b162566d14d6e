/*
 * Draws a fixed-size, wide custom View that plots hourly temperatures as a smoothed line, fills a
 * band under the line for each run of hours that share one weather icon, and labels every other
 * hour along the bottom strip. setHourItems turns the hourly beans into WeatherHoursModel items,
 * placing each point from the min and max temperatures, then redraws. setScrollOffset records the
 * outer scroll position and picks the highlighted slot, whose bubble and guide line follow the
 * curve. setScrollOffset must get a nonzero maxScrollOffset before items are drawn, because
 * getScrollBarX divides by it.
 */
package com.norvovel.android.tuba40.allActivity.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jiarui.base.utils.DisplayUtil;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.norvovel.android.tuba40.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The highlight code reads listItems up to index ITEM_SIZE - 1, so it expects at least 24 hourly
 * items once data is set.
 */
public class Today24HourView extends View {
    private static final String TAG = "Today24HourView";
    /**
     * 像素
     */
    private int mWidth;
    /**
     * mWidth and mHeight are fixed in init and reported from onMeasure whatever size the parent
     * offers.
     */
    private int mHeight;
    /**
     * 左边距
     */
    private int MARGIN_LEFT_ITEM;
    /**
     * 右边距
     */
    private int MARGIN_RIGHT_ITEM;
    /**
     * 一项的宽度
     */
    private int ITEM_WIDTH;
    /**
     * 温度绘制基准线（y轴坐标位置）
     */
    private int tempBaseTop;
    /**
     * Lowest temperatures are drawn at tempBaseBottom and highest at tempBaseTop; larger y is
     * lower on screen.
     */
    private int tempBaseBottom;
    /**
     * 底部文字区域高度
     */
    private int bottomTextHeight;
    private Paint rectPaint;
    private Paint linePaint;
    private Paint bitmapPaint;
    private Paint indicatorLinePaint;
    private TextPaint textPaint;
    private List<WeatherHoursModel> listItems;
    /**
     * Slot count behind the view width, the scroll bar mapping and the highlight search.
     */
    private static final int ITEM_SIZE = 24;
    /**
     * 滑动图标的最大移动距离
     */
    private int maxScrollOffset = 0;
    /**
     * Set only by setScrollOffset; with scrollWidth it marks the visible window [scrollOffset,
     * scrollOffset + scrollWidth] in view coordinates.
     */
    private int scrollOffset = 0;
    private int scrollWidth;
    private int maxTemp;
    private int minTemp;
    /**
     * 当前高亮显示图标的小项位置
     */
    private int currentItemIndex = 0;

    public Today24HourView(Context context) {
        this(context, null);
    }

    public Today24HourView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Today24HourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        MARGIN_LEFT_ITEM = DisplayUtil.dip2px(getContext(), 2);
        MARGIN_RIGHT_ITEM = DisplayUtil.dip2px(getContext(), 20);
        ITEM_WIDTH = DisplayUtil.dip2px(getContext(), 30);
        bottomTextHeight = DisplayUtil.dip2px(getContext(), 16);
        // Width covers 24 slots plus both margins; if dip2px returned 6, 60 and 90 for 2, 20 and
        // 30, the width would be 6 + 60 + 90 * 24 = 2226.
        mWidth = MARGIN_LEFT_ITEM + MARGIN_RIGHT_ITEM + ITEM_WIDTH * ITEM_SIZE;
        mHeight = DisplayUtil.dip2px(getContext(), 140);
        // Both baselines exclude the bottom label strip; if that strip is 48 and the height 420,
        // the baselines are 372 / 3 = 124 and 372 * 3 / 4 = 279.
        tempBaseTop = (mHeight - bottomTextHeight) / 3;
        tempBaseBottom = (mHeight - bottomTextHeight) * 3 / 4;

        listItems = new ArrayList<>();

        initPaint();
    }

    private void initPaint() {
        rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#cccccc"));
        rectPaint.setAntiAlias(true);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setStrokeCap(Paint.Cap.ROUND);
        rectPaint.setStrokeJoin(Paint.Join.ROUND);
        rectPaint.setStrokeWidth(1);

        // The large corner radius rounds every joint of the temperature polyline into a smooth
        // curve.
        CornerPathEffect effect = new CornerPathEffect(180);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#d1ca13"));
        linePaint.setPathEffect(effect);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(10);

        textPaint = new TextPaint();
        textPaint.setColor(Color.parseColor("#212121"));
        textPaint.setAntiAlias(true);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        indicatorLinePaint = new Paint();
        indicatorLinePaint = new Paint();
        indicatorLinePaint.setColor(Color.GRAY);
        indicatorLinePaint.setAntiAlias(true);
        indicatorLinePaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorLinePaint.setStyle(Paint.Style.STROKE);
        indicatorLinePaint.setStrokeWidth(2);
    }

    /**
     * 设置24小时数据
     */
    public void setHourItems(List<WeatherHourlyBean.HourlyBean> hourlyList) {
        listItems.clear();
        // The first element is read for the initial min and max, so an empty list throws
        // IndexOutOfBoundsException before anything is cleared or drawn further.
        List<WeatherHourlyBean.HourlyBean> weatherHourBeanInfoList = new ArrayList<>(hourlyList);
        // Temperatures are parsed as double and truncated toward zero, so "-3.7" becomes -3 and
        // "21.9" becomes 21.
        maxTemp = (int) Double.parseDouble(weatherHourBeanInfoList.get(0).getTemp());
        minTemp = (int) Double.parseDouble(weatherHourBeanInfoList.get(0).getTemp());

        // Min and max must be final before the second loop, since calculateTempPoint scales every
        // point with them.
        for (WeatherHourlyBean.HourlyBean info : weatherHourBeanInfoList) {
            int temp = (int) Double.parseDouble(info.getTemp());
            if (temp > maxTemp) {
                maxTemp = temp;
            }
            if (temp < minTemp) {
                minTemp = temp;
            }
        }

        // Each later item is compared against the previous item's icon.
        int textRes = getIcon(weatherHourBeanInfoList.get(0).getIcon());

        for (int i = 0; i < weatherHourBeanInfoList.size(); i++) {
            WeatherHoursModel item = new WeatherHoursModel();
            int temp = (int) Double.parseDouble(weatherHourBeanInfoList.get(i).getTemp());
            item.setTemperature(temp);
            item.setWeather(weatherHourBeanInfoList.get(i).getText());
            // Keeps the five characters that end six characters before the end of the forecast
            // time string.
            item.setTempStamp(weatherHourBeanInfoList.get(i).getFxTime().substring(weatherHourBeanInfoList.get(i).getFxTime().length() - 11, weatherHourBeanInfoList.get(i).getFxTime().length() - 6));
            // Each slot is ITEM_WIDTH wide, starting after the left margin; slot 2 starts at
            // MARGIN_LEFT_ITEM + 2 * ITEM_WIDTH.
            int itemLeft = MARGIN_LEFT_ITEM + i * ITEM_WIDTH;
            int itemRight = itemLeft + ITEM_WIDTH;
            Point point = calculateTempPoint(itemLeft, itemRight, temp);
            int textRes1 = getIcon(weatherHourBeanInfoList.get(i).getIcon());
            //与前一项图标相同时不显示图标
            if (i != 0 && textRes == textRes1) {
                item.setIcon(-1);
            } else {
                item.setIcon(textRes1);
            }
            textRes = textRes1;
            item.setTempPoint(point);

            listItems.add(item);
        }

        // Forces onDraw to rebuild the line and bands from the new items.
        invalidate();
    }

    /**
     * A code containing "d" maps through the day set with every "d" removed; any other code maps
     * through the night set with every "n" removed.
     */
    public int getIcon(String icon) {
        Log.d("ghh", "getIcon: icon: " +icon);
        int iconResource;
        if (icon.contains("d"))
            iconResource = IconUtils.getDayIconDark(icon.replace("d", ""));
        else
            iconResource = IconUtils.getNightIconDark(icon.replace("n", ""));

        return iconResource;
    }

    /**
     * x is the slot centre; y maps temp linearly between the two baselines. With min 10, max 20,
     * temp 15 and baselines 124 and 279, y = 279 - 0.5 * 155 = 201.
     */
    private Point calculateTempPoint(int itemLeft, int itemRight, int temp) {
        int x = (itemLeft + itemRight) / 2;
        int height = tempBaseBottom - tempBaseTop;
        //TODO 需要优化 温度相同时分多种情况（1.都相同;2.都是最大值或最小值;3.其他）
        if (maxTemp == minTemp) {
            // When every hour has the same temperature the range is zero, so all points sit
            // halfway between the baselines instead of dividing by zero.
            return new Point(x, tempBaseBottom - height / 2);
        }
        double y = tempBaseBottom - (temp - minTemp) * 1.0 / (maxTemp - minTemp) * height;
        return new Point(x, (int) y);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured with the fixed size, so the view is meant to sit inside
        // a scrolling parent.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line and bands go first so the highlight bubble and hour labels are painted over
        // them.
        onDrawLine(canvas);
        for (int i = 0; i < listItems.size(); i++) {
            onDrawTemp(canvas, i);
            onDrawText(canvas, i);
        }

    }

    private void onDrawTemp(Canvas canvas, int index) {
        WeatherHoursModel item = listItems.get(index);

        // Only the slot under the scroll bar draws anything here: a bubble above the curve, its
        // text, and a vertical guide line.
        if (currentItemIndex == index) {
            int tempBarY = getTempBarY();

            // The bubble is 92 dip wide starting at the bar x and spans 40 to 14 dip above the
            // interpolated curve height.
            Rect temp = new Rect(getScrollBarX(), tempBarY - DisplayUtil.dip2px(getContext(), 40), getScrollBarX() + DisplayUtil.dip2px(getContext(), 92), tempBarY - DisplayUtil.dip2px(getContext(), 14));
            Drawable myDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_indicator_text);
            myDrawable.setBounds(temp);
            myDrawable.draw(canvas);

            textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 10));
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            // Centres the text vertically in the bubble: the rectangle's midpoint minus half of
            // (top + bottom) from the font metrics.
            int baseline = (temp.bottom + temp.top - fontMetrics.bottom - fontMetrics.top) / 2;
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(item.getTempStamp()+ " " + item.getWeather() + "  " +  item.getTemperature() + "°", temp.centerX(), baseline, textPaint);

            // The guide line stops 4 dip above the label strip, the same bottom edge the bands
            // use.
            int indicatorLineBottom = mHeight - bottomTextHeight - DisplayUtil.dip2px(getContext(), 4);
            canvas.drawLine(temp.centerX(), temp.bottom + DisplayUtil.dip2px(getContext(), 4), temp.centerX(), indicatorLineBottom, indicatorLinePaint);
        }
    }

    /**
     * 画温度折线
     */
    private void onDrawLine(Canvas canvas) {
        if (listItems.size() > 0) {
            // path traces the whole curve; path_rect traces one band at a time and is filled and
            // reset each time a band closes.
            Path path = new Path();
            Point point = listItems.get(0).getTempPoint();
            path.moveTo(point.x, point.y);
            Path path_rect = new Path();
            path_rect.moveTo(point.x, point.y);
            for (int i = 0; i < listItems.size(); i++) {
                Point p = listItems.get(i).getTempPoint();
                if (i != 0) {
                    Point p_last = listItems.get(i - 1).getTempPoint();
                    if (i == 1) {
                        path.lineTo(p.x, p.y);
                        path_rect.lineTo(p.x, p.y);
                    } else {
                        // Relative moves from the previous point reach the same coordinates as
                        // absolute lineTo calls would.
                        path.rLineTo(p.x - p_last.x, p.y - p_last.y);
                        if (listItems.get(i).getIcon() != -1){
                            // Before an icon-bearing point the band edge stops 1 dip short, while
                            // the next band restarts exactly at p, leaving a thin gap between
                            // bands.
                            path_rect.rLineTo(p.x - p_last.x - DisplayUtil.dip2px(getContext(),1), p.y - p_last.y);
                        } else {
                            path_rect.rLineTo(p.x - p_last.x , p.y - p_last.y);
                        }

                    }

                    Point lastIconPoint = listItems.get(0).getTempPoint();
                    int lastIconRes = -1;
                    // A band closes at each item with its own icon, and also at the last item when
                    // every item from i to the end repeats an icon, so the final run is filled
                    // too.
                    if (listItems.get(i).getIcon() != -1 || (getGoneBehind(i) && i == listItems.size() - 1)){
                        int tempIndex = 0;
                        // Finds the latest earlier item with an icon; item 0 always keeps its
                        // icon, so lastIconPoint and lastIconRes come from index 0 at least.
                        for (int j = 0; j < i; j++) {
                            if (listItems.get(j).getIcon() != -1) {
                                lastIconRes = listItems.get(j).getIcon();
                                lastIconPoint = listItems.get(j).getTempPoint();
                                tempIndex = j;
                            }
                        }
                        // The band is drawn brighter when the bubble centre, 46 dip right of the
                        // bar x, lies strictly between the band's two edges.
                        if (lastIconPoint.x < getScrollBarX() + DisplayUtil.dip2px(getContext(), 46) && getScrollBarX() + DisplayUtil.dip2px(getContext(), 46) < p.x){
                            rectPaint.setColor(Color.parseColor("#33FFFFFF"));
                        } else {
                            rectPaint.setColor(Color.parseColor("#1AFFFFFF"));
                        }
                        // Compares Point references, not coordinates.
                        if (listItems.get(i).getTempPoint() != lastIconPoint) {
                            // Drops to 4 dip above the labels, runs back to the band's left x, and
                            // the fill closes the shape back to its start on the curve.
                            path_rect.rLineTo(0, mHeight - bottomTextHeight - DisplayUtil.dip2px(getContext(), 4) - p.y);
                            path_rect.rLineTo(lastIconPoint.x - p.x + DisplayUtil.dip2px(getContext(),1), 0);

                            canvas.drawPath(path_rect, rectPaint);

                            path_rect.reset();
                            path_rect.moveTo(p.x, p.y);

                            // By default the 20 dip icon is centred between the band edges; with
                            // edges at 100 and 220 and 10 dip as 30, it spans 130 to 190.
                            int halfLeft = (p.x - lastIconPoint.x) / 2 + lastIconPoint.x - DisplayUtil.dip2px(getContext(), 10);
                            int halfRight = (p.x - lastIconPoint.x) / 2 + lastIconPoint.x + DisplayUtil.dip2px(getContext(), 10);
                            int halfXRight = (p.x - (lastIconPoint.x - getItemLeftMargin(tempIndex))) / 2 + (lastIconPoint.x - getItemLeftMargin(tempIndex));
                            int halfRRigh = (p.x + getItemRightMargin(i) - lastIconPoint.x) / 2 + lastIconPoint.x;
                            // When the band's left edge is scrolled out of view, the icon moves
                            // toward the visible part of the band, or sits 30 dip left of p if
                            // that part is narrow.
                            if (getItemLeftMargin(tempIndex) < 0 && halfXRight + DisplayUtil.dip2px(getContext(), 20) < p.x && (i - tempIndex) > 1) {
                                halfLeft = halfXRight - DisplayUtil.dip2px(getContext(), 10);
                                halfRight = halfLeft + DisplayUtil.dip2px(getContext(), 20);
                            } else if (getItemLeftMargin(tempIndex) < 0 && halfXRight + DisplayUtil.dip2px(getContext(), 40) >= p.x && (i - tempIndex) > 1) {
                                halfLeft = p.x - DisplayUtil.dip2px(getContext(), 30);
                                halfRight = halfLeft + DisplayUtil.dip2px(getContext(), 20);
                            }

                            // When the right edge is past the visible window, the icon is centred
                            // between the left edge and the window's right side instead.
                            if (getItemRightMargin(i) < 0 && halfRRigh > lastIconPoint.x + DisplayUtil.dip2px(getContext(), 10) && (i - tempIndex) > 1) {
                                halfRight = halfRRigh + DisplayUtil.dip2px(getContext(), 10);
                                halfLeft = halfRight - DisplayUtil.dip2px(getContext(), 20);
                            }
                            // When both edges are off screen, the icon is centred in the visible
                            // window.
                            if (getItemLeftMargin(tempIndex) < 0 && getItemRightMargin(i) < 0) {
                                halfLeft = (lastIconPoint.x - getItemLeftMargin(tempIndex)) + scrollWidth / 2 - DisplayUtil.dip2px(getContext(), 10);
                                halfRight = halfLeft + DisplayUtil.dip2px(getContext(), 20);
                            }
                            Drawable myDrawable = ContextCompat.getDrawable(getContext(), lastIconRes);
                            myDrawable.setBounds(halfLeft, tempBaseBottom + DisplayUtil.dip2px(getContext(), 5), halfRight, tempBaseBottom + DisplayUtil.dip2px(getContext(), 25));
                            myDrawable.draw(canvas);
                        }


                    }

                }
            }

            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * True when every item from i to the end has icon -1; for i = 22 in a 24-item list, only items
     * 22 and 23 are checked.
     */
    private boolean getGoneBehind(int i) {
        List<Boolean> icon = new ArrayList<>();
        for (int j = i; j < listItems.size(); j++){
            icon.add(listItems.get(j).getIcon() == -1);
        }
        return !icon.contains(false);
    }

    /**
     * 画文字
     */
    private void onDrawText(Canvas canvas, int index) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        String tempStamp = listItems.get(index).getTempStamp();
        int textLeft = MARGIN_LEFT_ITEM + index * ITEM_WIDTH;
        int textRight = textLeft + ITEM_WIDTH;
        // The label box is one slot wide and fills the bottom strip down to mHeight.
        Rect temp = new Rect(textLeft, mHeight - bottomTextHeight, textRight - 1, mHeight - bottomTextHeight + bottomTextHeight);
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        int baseline = (temp.bottom + temp.top - fontMetrics.bottom - fontMetrics.top) / 2;
        // Only even slots get a label, so labels appear every second hour.
        if (index % 2 == 0){
            canvas.drawText(tempStamp, MARGIN_LEFT_ITEM + index * ITEM_WIDTH + (ITEM_WIDTH - 1) / 2, baseline, textPaint);

        }
    }

    /**
     * 画左边温度文字标记
     */
    public void drawLeftTempText(Canvas canvas) {
        if (listItems.size() > 0) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 13));
            canvas.drawText(maxTemp + "°", DisplayUtil.sp2px(getContext(), 15), tempBaseTop, textPaint);
            canvas.drawText(minTemp + "°", DisplayUtil.sp2px(getContext(), 15), tempBaseBottom, textPaint);
        }
    }

    /**
     * 设置图标滚动的距离
     */
    public void setScrollOffset(int scrollOffset, int maxScrollOffset, int scrollWidth) {
        this.maxScrollOffset = maxScrollOffset;
        this.scrollWidth = scrollWidth;
        this.scrollOffset = scrollOffset;
        // The highlighted slot is recomputed from the new offset before redrawing.
        currentItemIndex = calculateItemIndex();
        invalidate();
    }


    private int getItemLeftMargin(int index) {
        // Slot centre relative to the visible left edge; negative once the centre has scrolled off
        // the left. Centre 500 with offset 600 gives -100.
        return (MARGIN_LEFT_ITEM + index * ITEM_WIDTH + (ITEM_WIDTH - 1) / 2) - scrollOffset;
    }

    private int getItemRightMargin(int index) {
        int itemCenter = (MARGIN_LEFT_ITEM + index * ITEM_WIDTH + (ITEM_WIDTH - 1) / 2);
        // Distance from the slot centre to the visible right edge; negative when the centre lies
        // beyond it.
        return scrollWidth - (itemCenter - scrollOffset);
    }

    /**
     * 计算出滚动条移动到的位置
     */
    private int calculateItemIndex() {
        int barMarginLeft = getScrollBarX();
        int compareLeft = MARGIN_LEFT_ITEM;
        int index = 0;
        for (int i = 0; i < ITEM_SIZE; i++) {
            compareLeft += ITEM_WIDTH;
            index = i;
            if (barMarginLeft < compareLeft) {
                break;
            }
        }
        return index;
    }

    /**
     * 计算滚动条在x轴的偏移量
     *
     * @return 返回滚动条的偏移量
     */
    private int getScrollBarX() {
        // Maps scrollOffset from 0..maxScrollOffset onto ITEM_WIDTH * 19 pixels; half the maximum
        // offset puts the bar 9.5 slots right of the left margin. Multiplying before dividing
        // keeps integer precision.
        return (ITEM_WIDTH * (ITEM_SIZE - 5)) * scrollOffset / maxScrollOffset + MARGIN_LEFT_ITEM;
    }

    /**
     * 计算游标在y轴的实际位置
     *
     * @return 基于温度折线 y 轴的坐标
     */
    private int getTempBarY() {
        int barX = getScrollBarX();
        Point start = null;
        int startIndex = 0;
        int left = MARGIN_LEFT_ITEM;
        for (int i = 0; i < ITEM_SIZE; i++) {
            left += ITEM_WIDTH;
            if (barX < left) {
                start = listItems.get(i).getTempPoint();
                startIndex = i;
                break;
            }
        }

        int endIndex = startIndex + 1;
        if (endIndex < ITEM_SIZE && start != null) {
            Point end = listItems.get(endIndex).getTempPoint();
            int startItemX = MARGIN_LEFT_ITEM + startIndex * ITEM_WIDTH;
            return (int) (start.y + (barX - startItemX) * 1.0 / ITEM_WIDTH * (end.y - start.y));
        } else {
            // For the last slot, or when the bar is past every slot, the last item's height is
            // used.
            return listItems.get(ITEM_SIZE - 1).getTempPoint().y;
        }
    }
}
