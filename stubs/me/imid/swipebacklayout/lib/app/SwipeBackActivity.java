/*
 * Stand-in for me.imid.swipebacklayout's SwipeBackActivity, which no registry serves here.
 * It is only the base class of BaseActivity: a support FragmentActivity, since MainActivity
 * hosts support fragments. Swipe-to-go-back itself is not provided.
 */
package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;

public class SwipeBackActivity extends FragmentActivity {
}
