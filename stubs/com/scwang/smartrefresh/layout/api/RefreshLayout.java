// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served by Maven Central: the layout type its listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
