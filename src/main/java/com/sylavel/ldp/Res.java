package com.sylavel.ldp;

/**
 * Styleable attribute arrays read by the widgets by index.
 */
public class Res {
    public static final class StyleableAttrs {
        /** index 0: aspectX (width ratio), index 1: aspectY (height ratio) */
        public static final int[] PercentImageView = R.styleable.PercentImageView;
        /** index 0: tabIconSize */
        public static final int[] TabButton = R.styleable.TabButton;
    }
}
