/*
 * Stand-in for Baidu Map's MapView (com.baidu.mapapi.map). The map is a renderer of the map provider,
 * which is not rebuilt: this is a plain view of one ground colour with the lifecycle calls the map
 * view takes; TubaMap draws the track over it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(221, 232, 208));
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
