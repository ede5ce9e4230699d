/*
 * Only NONE exists; LifecycleHelper.attachLayout takes this type.
 */
package com.mivorio.dev162819.app377796;

/**
 * How a content layout is brought on screen when it is attached.
 */
public enum TransitionType {
    NONE
}
