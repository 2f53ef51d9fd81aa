// Content SDK stand-in (ad/content service: not rebuilt). One short drama.
package com.bytedance.sdk.dp;

public class DPDrama {
}
