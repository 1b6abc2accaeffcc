// Stand-in for XPopup's PopupInfo (com.lxj.xpopup), not served by any reachable registry: the
// options an XPopup.Builder gives the popup it builds.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public float borderRadius = -1;
    public boolean enableDrag = true;
    public boolean isViewMode;
}
