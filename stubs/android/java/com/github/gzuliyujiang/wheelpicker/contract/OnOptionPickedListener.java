// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served: shell for the home
// branch until the stubs helper's stand-in is merged.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
