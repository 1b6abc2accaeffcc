// Stand-in for XPopup (com.lxj.xpopup), not served: shell for the home branch until the stubs
// helper's stand-in is merged.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
