// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup), not served by any reachable registry:
// hears the confirm button of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
