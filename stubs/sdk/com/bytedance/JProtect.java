// Stand-in for the ad SDK's code-protection marker annotation (outside code that can't be had).
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
public @interface JProtect {
}
