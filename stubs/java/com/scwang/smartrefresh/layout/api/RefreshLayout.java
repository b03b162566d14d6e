// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
// the layout as its listeners receive it. The app's listeners call nothing on it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
