/*
 * A NumberPicker whose range can come from plain XML attributes "min" and "max", read with no
 * namespace and defaulting to 0. The one-argument constructor skips this and keeps NumberPicker's
 * own range.
 */
package com.dk.relaxing.sound.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MyNumberPicker extends NumberPicker {

        public MyNumberPicker(Context context) {
            super(context);
        }

        public MyNumberPicker(Context context, AttributeSet attrs) {
            super(context, attrs);
            processAttributeSet(attrs);
        }

        public MyNumberPicker(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            processAttributeSet(attrs);
        }

        private void processAttributeSet(AttributeSet attrs) {
            // Min is set before max; with neither attribute present, the range is 0 to 0.
            setMinValue(attrs.getAttributeIntValue(null, "min", 0));
            setMaxValue(attrs.getAttributeIntValue(null, "max", 0));
        }
}
