/*
 * Holds one published product as the server gives it. Every field is a String, including price and
 * the manufacture date, and no setter exists, so the fields can only be filled by reflection, as a
 * JSON reader does. Being Serializable lets a whole product travel in an Intent or Bundle.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory.bean;

import java.io.Serializable;

/**
 * A product a member publishes (农资: film, fertiliser, seed...). pics and videos are comma-joined
 * media URLs; status is 0 awaiting review, 1 refused, 2 passed.
 */
public class ReleaseProductBean implements Serializable {

    private String id;
    private String mid;
    private String name;
    private String category;
    /**
     * Price is kept as text, so any number formatting or arithmetic is left to the caller.
     */
    private String price;
    private String details;
    private String videos;
    private String pics;
    private String manufacturer;
    private String manufacturerDate;
    private String highLight;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getPrice() {
        return price;
    }

    public String getDetails() {
        return details;
    }

    public String getVideos() {
        return videos;
    }

    public String getPics() {
        return pics;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturerDate() {
        return manufacturerDate;
    }

    public String getHighLight() {
        return highLight;
    }

    public String getStatus() {
        return status;
    }
}
