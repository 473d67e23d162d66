/*
 * Replaces Robolectric's Toast shadow. show behaves as before and also logs the toast's text under
 * the Toast tag, where AppRun collects it.
 */
package com.bravoro.rabbitdefensed;

import android.util.Log;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Robolectric's toast, also logged when shown, so that a run tells it in order with the rest. */
@Implements(Toast.class)
public class LoggedToast extends ShadowToast {

    @Implementation
    @Override
    protected void show() {
        super.show();
        // The cast to Object selects String.valueOf(Object), so a null text logs as null instead
        // of throwing in the char[] overload.
        Log.i("Toast", String.valueOf((Object) ReflectionHelpers.getField(this, "text")));
    }
}
