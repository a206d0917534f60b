// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout type the refresh and load-more listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
