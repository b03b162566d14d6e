/*
 * Holds a fixed set of numeric parameters that are read through getters: timing and speed values,
 * two numbered series of widths, a few depths, and two further factors. The class has no setters
 * and no constructor, so its private fields can only be filled by code inside the class or by
 * reflection. Otherwise every getter returns 0.0.
 */
package com.norvovel.android.tuba40.allActivity.taskManage.bean;

/**
 * Instances are read-only to the rest of the program, since every member other than the fields is
 * a getter that returns its field unchanged.
 */
public class AutoTrackParamsBean {

    /**
     * All fields are primitive double, so a value absent from the source data reads as 0.0 rather
     * than null, and callers cannot tell an unset value from a real zero.
     */
    private double p_interval;
    private double v_interval;
    private double v_time;
    private double speed;
    private double f_time;
    /**
     * The plain width series has no 6, 12 or 14; index 12 appears only in the photo_12, video_12
     * and time_12 fields below.
     */
    private double width_1;
    private double width_2;
    private double width_3;
    private double width_4;
    private double width_5;
    private double width_7;
    private double width_8;
    private double width_9;
    private double width_10;
    private double width_11;
    private double width_13;
    private double photo_12;
    private double video_12;
    private double time_12;
    /**
     * Besides the unsuffixed depth, only the odd indexes 1, 3 and 5 exist.
     */
    private double depth;
    private double depth_1;
    private double depth_3;
    private double depth_5;
    /**
     * Unlike the plain series, the g-suffixed widths run without gaps from 1 to 14.
     */
    private double width_1g;
    private double width_2g;
    private double width_3g;
    private double width_4g;
    private double width_5g;
    private double width_6g;
    private double width_7g;
    private double width_8g;
    private double width_9g;
    private double width_10g;
    private double width_11g;
    private double width_12g;
    private double width_13g;
    private double width_14g;

    private double dishArea;
    private double buoyancy_factor;

    public double getP_interval() {
        return p_interval;
    }

    public double getV_interval() {
        return v_interval;
    }

    public double getV_time() {
        return v_time;
    }

    public double getSpeed() {
        return speed;
    }

    public double getF_time() {
        return f_time;
    }

    public double getWidth_1() {
        return width_1;
    }

    public double getWidth_2() {
        return width_2;
    }

    public double getWidth_3() {
        return width_3;
    }

    public double getWidth_4() {
        return width_4;
    }

    public double getWidth_5() {
        return width_5;
    }

    public double getWidth_7() {
        return width_7;
    }

    public double getWidth_8() {
        return width_8;
    }

    public double getWidth_9() {
        return width_9;
    }

    public double getWidth_10() {
        return width_10;
    }

    public double getWidth_11() {
        return width_11;
    }

    public double getWidth_13() {
        return width_13;
    }

    public double getPhoto_12() {
        return photo_12;
    }

    public double getVideo_12() {
        return video_12;
    }

    public double getTime_12() {
        return time_12;
    }

    public double getDepth() {
        return depth;
    }

    public double getDepth_1() {
        return depth_1;
    }

    public double getDepth_3() {
        return depth_3;
    }

    public double getDepth_5() {
        return depth_5;
    }
    public double getWidth_1g() {
        return width_1g;
    }

    public double getWidth_2g() {
        return width_2g;
    }

    public double getWidth_3g() {
        return width_3g;
    }
    public double getWidth_4g() {
        return width_4g;
    }

    public double getWidth_5g() {
        return width_5g;
    }

    public double getWidth_6g() {
        return width_6g;
    }

    public double getWidth_7g() {
        return width_7g;
    }

    public double getWidth_8g() {
        return width_8g;
    }

    public double getWidth_9g() {
        return width_9g;
    }

    public double getWidth_10g() {
        return width_10g;
    }

    public double getWidth_11g() {
        return width_11g;
    }

    public double getWidth_12g() {
        return width_12g;
    }

    public double getWidth_13g() {
        return width_13g;
    }

    public double getWidth_14g() {
        return width_14g;
    }
    /**
     * Like the other getters, it has no side effects and returns the stored value as is.
     */
    public double getDishArea() { return dishArea; }
    public double getBuoyancy_factor() {
        return buoyancy_factor;
    }
}
