/*
 * Each click toggles the password field between plain and masked text. The activity's display
 * flag, the field's transformation and the eye icon are kept in step.
 */
package com.bm.huaanfund.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.bm.huaanfund.R;

import com.edog.ELibrary;

/**
 * Separate click handler that uses LoginActivity's package-private static accessors for private
 * state.
 */
class LoginPasswordVisibilityClickListener implements View.OnClickListener {

    final LoginActivity activity;

    static {
        ELibrary.getLibrary().i1("MTE3");
    }

    LoginPasswordVisibilityClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    /** iv_hidepassword: shows or hides the password. */
    @Override
    public void onClick(View view) {
        // The flag is flipped and stored first, so the transformation and icon below both follow
        // the new value. For example, if the flag was false, this click shows the text and sets
        // icon_displaypass.
        boolean display = !LoginActivity.isDisplayFlgOf(activity);
        LoginActivity.setDisplayFlg(activity, display);
        EditText password = LoginActivity.editPasswordOf(activity);
        password.setTransformationMethod(display ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation change, so typing
        // continues from there.
        password.setSelection(password.getText().length());
        LoginActivity.ivHidePasswordOf(activity).setImageResource(
                display ? R.drawable.icon_displaypass : R.drawable.icon_hidepassword);
    }
}
