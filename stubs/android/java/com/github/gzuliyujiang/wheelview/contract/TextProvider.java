// Stand-in for AndroidPicker's TextProvider (com.github.gzuliyujiang.wheelview), not served by any
// reachable registry: an item that gives its own text to a wheel (others show toString()).
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
