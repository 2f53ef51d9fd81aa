// Content SDK stand-in (ad/content service: not rebuilt). A feed widget; moving to a page reports
// the page change to its listener.
package com.bytedance.sdk.dp;

public class IDPWidget {
    private final DPWidgetDrawParams params;

    IDPWidget(DPWidgetDrawParams params) {
        this.params = params;
    }

    public void setCurrentPage(int page) {
        if (params.listener != null) {
            params.listener.onDPPageChange(page);
        }
    }
}
