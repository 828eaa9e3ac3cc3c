/*
 * Holds one row of item viewing history as mutable fields: video and product names, a serial key,
 * several separate view counts, watch-time figures, and duration values. Each field is
 * package-private and paired with a getter and setter that pass it straight through without
 * checks. Some fields are declared between methods rather than at the top; Java treats them the
 * same, so every field starts at 0 or null on a new instance.
 */
package com.lorrovo.shirsat.Models;

public class Item_History_Dao {

    String VideoName;
    long P_Views;
    /**
     * Watch_Time is held as text and WatchDurationInSeconds as a double; the class keeps them
     * independently and never derives one from the other.
     */
    String Watch_Time;
    long Length;
    double WatchDurationInSeconds;
    long I_Views;
    String ProductName;
    String SerialKey;
    String AdditionalWatchTime;
    long AdditionalViews;

    public long getAdditionalViews() {
        return AdditionalViews;
    }

    public void setAdditionalViews(long additionalViews) {
        AdditionalViews = additionalViews;
    }

    public String getAdditionalWatchTime() {
        return AdditionalWatchTime;
    }

    public void setAdditionalWatchTime(String additionalWatchTime) {
        AdditionalWatchTime = additionalWatchTime;
    }

    public String getTimesactual() {
        return timesactual;
    }

    public void setTimesactual(String timesactual) {
        this.timesactual = timesactual;
    }

    /**
     * timesactual (a String) and Actualwatchtime (a long) are also stored independently, so a
     * caller that changes one must set the other itself if the two are meant to agree.
     */
    String timesactual;
    long Actualwatchtime;

    public long getActualwatchtime() {
        return Actualwatchtime;
    }

    public void setActualwatchtime(long actualwatchtime) {
        Actualwatchtime = actualwatchtime;
    }

    public long getSerialKeyTotalAllowedDuration() {
        return SerialKeyTotalAllowedDuration;
    }

    public void setSerialKeyTotalAllowedDuration(long serialKeyTotalAllowedDuration) {
        SerialKeyTotalAllowedDuration = serialKeyTotalAllowedDuration;
    }

    long SerialKeyTotalAllowedDuration;

    public int getDurationInSeconds() {
        return DurationInSeconds;
    }

    public void setDurationInSeconds(int durationInSeconds) {
        DurationInSeconds = durationInSeconds;
    }

    /**
     * DurationInSeconds is an int, so values beyond 2,147,483,647 cannot be held, while the long
     * SerialKeyTotalAllowedDuration has no such limit.
     */
    int DurationInSeconds;


    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getSerialKey() {
        return SerialKey;
    }

    public void setSerialKey(String serialKey) {
        SerialKey = serialKey;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public long getP_Views() {
        return P_Views;
    }

    public void setP_Views(long p_Views) {
        P_Views = p_Views;
    }

    public String getWatch_Time() {
        return Watch_Time;
    }

    public void setWatch_Time(String watch_Time) {
        Watch_Time = watch_Time;
    }

    public long getLength() {
        return Length;
    }

    public void setLength(long length) {
        Length = length;
    }

    public double getWatchDurationInSeconds() {
        return WatchDurationInSeconds;
    }

    public void setWatchDurationInSeconds(double watchDurationInSeconds) {
        WatchDurationInSeconds = watchDurationInSeconds;
    }

    public long getI_Views() {
        return I_Views;
    }

    public void setI_Views(long i_Views) {
        I_Views = i_Views;
    }

}
