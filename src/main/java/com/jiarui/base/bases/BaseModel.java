package com.jiarui.base.bases;

/**
 * Marker of the classes that fetch a presenter's data.
 */
public interface BaseModel {
}
